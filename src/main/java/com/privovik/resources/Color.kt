/*
 * Describes colors as parcelable values that become ARGB ints only when resolveColor is given a
 * Context, so a theme attribute or resource id can be stored or sent along and looked up later.
 * AlphaColor wraps any other variant, resolving it first and then overriding its alpha. Every
 * variant writes its fields in the order its CREATOR reads them, and nested colors go through
 * writeParcelable so the reader rebuilds the right subclass.
 */
package com.privovik.resources

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.themeColor
import kotlin.math.roundToInt

@Keep
sealed class Color : Parcelable {

    @Keep
    data class AlphaColor(val alpha: Float, val color: Color) : Color() {
        /**
         * The wrapped color is resolved first, then its alpha is replaced, not multiplied: alpha
         * 0.5 gives 127.5, rounded to 128, so a base of 0x40FF0000 becomes 0x80FF0000. An alpha
         * outside 0..1 yields a byte outside 0..255, which setAlphaComponent rejects with
         * IllegalArgumentException.
         */
        override fun resolveColor(context: Context): Int {
            val baseColor = color.resolveColor(context)
            val alphaByte = (255 * alpha).roundToInt()
            return ColorUtils.setAlphaComponent(baseColor, alphaByte)
        }

        override fun describeContents() = 0

        /**
         * The float must come before the nested color because createFromParcel reads them in that
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(alpha)
            out.writeParcelable(color, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AlphaColor> = object : Parcelable.Creator<AlphaColor> {
                override fun createFromParcel(parcel: Parcel): AlphaColor {
                    // The !! turns a missing nested color into a NullPointerException rather than
                    // an AlphaColor with no base.
                    return AlphaColor(
                        parcel.readFloat(),
                        parcel.readParcelable<Color>(AlphaColor::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<AlphaColor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class ThemeColor(@AttrRes val colorAttributeResId: Int) : Color() {
        /**
         * The attribute id and a label go to themeColor, so the result follows the theme of
         * whichever Context is passed.
         */
        override fun resolveColor(context: Context) = context.themeColor(
            colorAttributeResId,
            "ThemeColor"
        )

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the attribute id is parceled, so the color is looked up again after
            // unparceling.
            out.writeInt(colorAttributeResId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ThemeColor> = object : Parcelable.Creator<ThemeColor> {
                override fun createFromParcel(parcel: Parcel) =
                    ThemeColor(parcel.readInt())

                override fun newArray(size: Int): Array<ThemeColor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class PlainColor(@ColorInt val colorInt: Int) : Color() {
        /**
         * The Context is ignored and the stored ARGB int is returned unchanged.
         */
        override fun resolveColor(context: Context) = colorInt

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(colorInt)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PlainColor> = object : Parcelable.Creator<PlainColor> {
                override fun createFromParcel(parcel: Parcel) =
                    PlainColor(parcel.readInt())

                override fun newArray(size: Int): Array<PlainColor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class ResColor(@ColorRes val colorResId: Int) : Color() {
        /**
         * The id is looked up in the Context's resources; an unknown id makes getColor throw
         * Resources.NotFoundException.
         */
        override fun resolveColor(context: Context) = ContextCompat.getColor(context, colorResId)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(colorResId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ResColor> = object : Parcelable.Creator<ResColor> {
                override fun createFromParcel(parcel: Parcel) =
                    ResColor(parcel.readInt())

                override fun newArray(size: Int): Array<ResColor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Returns an ARGB int; each variant decides whether the Context is consulted.
     */
    abstract fun resolveColor(context: Context): Int
}
