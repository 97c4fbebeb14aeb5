/*
 * Describes a piece of text as a tree of values that is turned into a displayable CharSequence
 * only when a Context is supplied. The leaf variants hold a literal string, a string or plural
 * resource id with arguments, or a date with a pattern resource. The wrapping variants resolve
 * their child Text first and then add a color, appearance or trailing image span over the child's
 * range. Each variant writes its fields to a Parcel in a fixed order that its CREATOR reads back
 * in the same order. Nested Text, Color and Image values go through writeParcelable and
 * readParcelable.
 */
package com.privovik.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * Every subclass's writeToParcel and CREATOR must agree on field order and count, because a
 * mismatch shifts every later read from the same Parcel.
 */
public sealed class Text() : Parcelable {
  /**
   * Resolves to the stored string unchanged, with no spans.
   */
  public data class PlainText(val value: String) : Text() {
    override fun resolve(context: Context): CharSequence {
      return value
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(value)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<PlainText> = object : Parcelable.Creator<PlainText> {
        override fun createFromParcel(parcel: Parcel): PlainText = PlainText(
          value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PlainText?> = arrayOfNulls(size)
      }

      /**
       * Shared instance; because this is a data class, any PlainText("") also compares equal to
       * it.
       */
      public val EMPTY: PlainText = PlainText("")
    }
  }

  public data class ConcatenatedText(public val texts: List<Text>) : Text() {
    /**
     * Children resolve in list order, and append keeps the spans of any Spanned child. An empty
     * list yields an empty SpannedString.
     */
    override fun resolve(context: Context): CharSequence {
      val builder = SpannableStringBuilder()
      for (text in texts) {
        builder.append(text.resolve(context))
      }
      // Copies into an immutable SpannedString so callers cannot edit the builder that produced
      // it.
      return SpannedString(builder)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The count prefix tells createFromParcel exactly how many children to read back.
      out.writeInt(texts.size)
      for (text in texts) {
        out.writeParcelable(text, flags)
      }
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ConcatenatedText> =
          object : Parcelable.Creator<ConcatenatedText> {
        override fun createFromParcel(parcel: Parcel): ConcatenatedText {
          val size = parcel.readInt()
          val texts = ArrayList<Text>(size)
          repeat(size) {
            // The class loader lets readParcelable find the concrete subclass's CREATOR; a null
            // entry fails at !!.
            texts.add(parcel.readParcelable(ConcatenatedText::class.java.classLoader)!!)
          }
          return ConcatenatedText(texts = texts)
        }

        override fun newArray(size: Int): Array<ConcatenatedText?> = arrayOfNulls(size)
      }
    }
  }

  public data class ColoredText(val color: Color, val text: Text) : Text() {
    override fun resolve(context: Context): CharSequence {
      val builder = SpannableStringBuilder()
      // The color is looked up from the Context on every call rather than stored.
      val resolvedColor = color.resolveColor(context)
      val span = ForegroundColorSpan(resolvedColor)
      val start = builder.length
      builder.append(text.resolve(context))
      val end = builder.length
      // The builder starts empty, so start is 0; for a child resolving to "Hi" the span covers
      // 0..2. Because the end is exclusive, text that a ConcatenatedText appends after this one is
      // not colored.
      builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      return SpannedString(builder)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Color is written first and text second, matching the read order in createFromParcel.
      out.writeParcelable(color, flags)
      out.writeParcelable(text, flags)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ColoredText> =
          object : Parcelable.Creator<ColoredText> {
        override fun createFromParcel(parcel: Parcel): ColoredText = ColoredText(
          color = parcel.readParcelable(ColoredText::class.java.classLoader)!!,
          text = parcel.readParcelable(ColoredText::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<ColoredText?> = arrayOfNulls(size)
      }
    }
  }

  public data class ResText(val resId: Int, val formatArgs: List<Any?>? = null) : Text() {
    /**
     * With null args the string is returned as stored. A non-null list, even an empty one, goes
     * through the formatter, so format escapes in the resource are processed.
     */
    override fun resolve(context: Context): CharSequence = if (formatArgs == null) {
      context.resources.getString(resId)
    } else {
      // Nested Text arguments become plain strings, which drops their spans; other values pass
      // through as-is. For example, [PlainText("Ann"), 3] with "%1$s has %2$d" gives "Ann has 3".
      val unwrappedArgs = formatArgs
          .map { if (it is Text) it.resolveToString(context) else it }
          .toTypedArray()
      context.resources.getString(resId, *unwrappedArgs)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(resId)
      // The 0/1 flag keeps null distinct from an empty list across the round trip.
      if (formatArgs == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(formatArgs.size)
        // writeValue accepts only types Parcel knows how to write; Text arguments qualify because
        // they are Parcelable.
        formatArgs.forEach {
          out.writeValue(it)
        }
      }
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ResText> = object : Parcelable.Creator<ResText> {
        override fun createFromParcel(parcel: Parcel): ResText = ResText(
          resId = parcel.readInt(),
          formatArgs = if (parcel.readInt() == 0) null else {
            List(parcel.readInt()) {
              parcel.readValue(ResText::class.java.classLoader)
            }
          },
        )

        override fun newArray(size: Int): Array<ResText?> = arrayOfNulls(size)
      }
    }
  }

  public data class ResPluralText(
    val resId: Int,
    val quantity: Int,
    val formatArgs: List<Any?>? = null,
  ) : Text() {
    override fun resolve(context: Context): CharSequence = if (formatArgs == null) {
      // quantity is passed twice: once to pick the plural form and once as the first format
      // argument. With quantity 3 and "%d files", the result is "3 files".
      context.resources.getQuantityString(resId, quantity, quantity)
    } else {
      // As in ResText, Text entries in formatArgs are resolved to plain strings before they reach
      // the formatter.
      val unwrappedArgs = formatArgs
          .map { if (it is Text) it.resolveToString(context) else it }
          .toTypedArray()
      // Extra arguments follow quantity, so in the resource they start at position 2.
      context.resources.getQuantityString(resId, quantity, quantity, *unwrappedArgs)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Same layout as ResText, with quantity inserted after resId.
      out.writeInt(resId)
      out.writeInt(quantity)
      if (formatArgs == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(formatArgs.size)
        formatArgs.forEach {
          out.writeValue(it)
        }
      }
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ResPluralText> =
          object : Parcelable.Creator<ResPluralText> {
        override fun createFromParcel(parcel: Parcel): ResPluralText = ResPluralText(
          resId = parcel.readInt(),
          quantity = parcel.readInt(),
          formatArgs = if (parcel.readInt() == 0) null else {
            List(parcel.readInt()) {
              parcel.readValue(ResPluralText::class.java.classLoader)
            }
          },
        )

        override fun newArray(size: Int): Array<ResPluralText?> = arrayOfNulls(size)
      }
    }
  }

  public data class ImageSuffixText(val text: Text, val image: Image) : Text() {
    override fun resolve(context: Context): CharSequence {
      val builder = SpannableStringBuilder()
      builder.append(text.resolve(context))
      val drawable = image.resolveDrawable(context)
      // A Drawable's bounds start empty and ImageSpan sizes and draws from them, so without this
      // step the image would take no space.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      // The bottom of the image sits on the text baseline.
      val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
      val start = builder.length
      // The space is the placeholder character the image span replaces
      builder.append(" ")
      val end = builder.length
      // start is the child's resolved length. For a child "Pro", the span covers only the appended
      // space at 3..4.
      builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      return SpannedString(builder)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(text, flags)
      out.writeParcelable(image, flags)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ImageSuffixText> =
          object : Parcelable.Creator<ImageSuffixText> {
        override fun createFromParcel(parcel: Parcel): ImageSuffixText = ImageSuffixText(
          text = parcel.readParcelable(ImageSuffixText::class.java.classLoader)!!,
          image = parcel.readParcelable(ImageSuffixText::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<ImageSuffixText?> = arrayOfNulls(size)
      }
    }
  }

  public data class AppearanceText(val appearance: Int, val text: Text) : Text() {
    override fun resolve(context: Context): CharSequence {
      val builder = SpannableStringBuilder()
      // appearance is a style resource id that the span reads through the Context.
      val span = TextAppearanceSpan(context, appearance)
      val start = builder.length
      builder.append(text.resolve(context))
      val end = builder.length
      builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      // Returns the builder itself, so unlike the other wrapping variants the result is a mutable
      // SpannableStringBuilder.
      return builder
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(appearance)
      out.writeParcelable(text, flags)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<AppearanceText> =
          object : Parcelable.Creator<AppearanceText> {
        override fun createFromParcel(parcel: Parcel): AppearanceText = AppearanceText(
          appearance = parcel.readInt(),
          text = parcel.readParcelable(AppearanceText::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<AppearanceText?> = arrayOfNulls(size)
      }
    }
  }

  public data class LocalDateText(val temporal: TemporalAccessor, val patternResId: Int) :
      Text() {

    override fun resolve(context: Context): CharSequence {
      val pattern = context.resources.getString(patternResId)
      // Uses the JVM default locale, not a locale taken from the Context. Formatting throws if
      // temporal lacks a field that the pattern asks for.
      val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
      return formatter.format(temporal)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // java.time values are not Parcelable, so writeValue stores them through Java serialization,
      // and readValue must be cast back.
      out.writeValue(temporal)
      out.writeInt(patternResId)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<LocalDateText> =
          object : Parcelable.Creator<LocalDateText> {
        override fun createFromParcel(parcel: Parcel): LocalDateText = LocalDateText(
          temporal = parcel.readValue(LocalDateText::class.java.classLoader) as TemporalAccessor,
          patternResId = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<LocalDateText?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Called each time the text is shown, so resource and color lookups reflect the current Context.
   */
  public abstract fun resolve(context: Context): CharSequence

  /**
   * Flattens to plain characters: spans are lost, and an image suffix leaves only its placeholder
   * space.
   */
  public fun resolveToString(context: Context): String = resolve(context).toString()
}
