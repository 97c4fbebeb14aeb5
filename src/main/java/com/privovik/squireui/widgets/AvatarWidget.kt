/*
 * Shows a person's avatar image in a FrameLayout, or initials of up to two letters when there is
 * no image. The image view is added after the initials view, so it draws over them. bind and
 * setAvatarOrInitials always refresh the initials and show the image only for a non-empty URL,
 * which leaves the initials visible when the image is gone. The text appearance and color of the
 * initials come from attributes; when no appearance is given, onMeasure chooses one from the
 * measured width.
 */
package com.privovik.squireui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.privovik.SquireMOTW.R
import com.google.android.material.textview.MaterialTextView

import app.ui.DimenUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AvatarWidget @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
  : FrameLayout(context, attrs, defStyleAttr) {
  val initials: MaterialTextView = MaterialTextView(context).apply {
    gravity = Gravity.CENTER
    background = ContextCompat.getDrawable(context, R.drawable.background_rounded_icon_bg_12)
  }

  val avatarImage: AppCompatImageView = AppCompatImageView(context)

  /**
   * Cached values where 0 means unset. The setters below skip the call when the value is
   * unchanged, and an appearance of 0 lets onMeasure choose one.
   */
  private var initialsTextColor = 0
  private var initialsTextAppearance = 0

  private fun setInitialsTextAppearance(@StyleRes textAppearance: Int) {
    if (this.initialsTextAppearance != textAppearance) {
      this.initialsTextAppearance = textAppearance
      initials.setTextAppearance(textAppearance)
    }
  }

  private fun setInitialsTextColor(@ColorInt textColor: Int) {
    if (this.initialsTextColor != textColor) {
      this.initialsTextColor = textColor
      initials.setTextColor(textColor)
    }
  }

  init {
    val a = context.theme.obtainStyledAttributes(attrs,
      R.styleable.AvatarWidget,
      0,
      0)
    // Indices 0 and 1 of the AvatarWidget styleable. A missing attribute gives 0, so the
    // appearance is left for onMeasure and the color setter makes no call.
    setInitialsTextAppearance(a.getResourceId(0, 0))
    setInitialsTextColor(a.getColor(1, 0))
    a.recycle()

    addView(initials)
    addView(avatarImage)
  }

  //region Initials
  fun setInitialsFromText(fullName: String?) {
    // Splits on single spaces and takes the first two pieces: "Ada Lovelace" gives AL, "Ada" gives
    // A and null gives ?. A leading space yields an empty first piece, which adds no letter.
    val names = fullName?.split(" ")
    updateInitials(names?.getOrNull(0),
      names?.getOrNull(1))
  }

  @SuppressLint("SetTextI18n")
  fun updateInitials(firstName: String?, lastName: String?) {
    val firstInitialsText = firstName?.firstOrNull() ?: ""
    val lastInitialsText = lastName?.firstOrNull() ?: ""

    val initialsText = "$firstInitialsText$lastInitialsText"
    // Each part adds at most its first character; when both parts are missing or empty the view
    // shows ? instead of blank text.
    this.initials.text = if (initialsText.isEmpty()) "?" else initialsText
  }
  //endregion

  //region Avatar image
  fun setAvatarOrInitials(avatarUrl: String?,
                          name: String?, lastName: String?) {

    val hasAvatar = !avatarUrl.isNullOrEmpty()
    avatarImage.visibility = if (hasAvatar) VISIBLE else GONE

    if (avatarUrl != null && hasAvatar) {
      setAvatar(avatarUrl)
    }

    updateInitials(name, lastName)
  }

  /**
   * Shows the person's avatar image when [avatarUrl] is set, over initials taken from the full
   * [name] (from the first letter of [email] when the name is blank).
   */
  fun bind(avatarUrl: String?, name: String?, email: String?) {
    val hasAvatar = !avatarUrl.isNullOrEmpty()
    avatarImage.visibility = if (hasAvatar) VISIBLE else GONE
    if (hasAvatar) setAvatar(avatarUrl)
    // A blank name falls back to the first character of email as given, with its case unchanged;
    // when email is also null or empty the initials show ?.
    if (name.isNullOrBlank()) updateInitials(email, null) else setInitialsFromText(name.trim())
  }

  fun setAvatar(url: String?) {
    // Glide ties the request to this view, center-crops the image to the view and then rounds its
    // corners by the avatar_corners dimension; the order of the two transforms matters.
    Glide.with(this)
      .load(url)
      .transform(CenterCrop(),
        RoundedCorners(resources.getDimensionPixelSize(R.dimen.avatar_corners)))
      .into(avatarImage)
  }

  fun setInitials(text: String?) {
    initials.text = text
  }
  //endregion

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // This applies only when no text appearance came from attributes: below 50dp of widget width it
    // uses Title2, otherwise LargeTitle. Once set, it is not re-evaluated.
    if (initialsTextAppearance == 0) {
      setInitialsTextAppearance(if (measuredWidth < DimenUtils.dpToPx(50, resources)) R.style.TextAppearance_Squire_Title2 else R.style.TextAppearance_Squire_LargeTitle)
    }
  }
}
