package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.privovik.SquireMOTW.R

/**
 * The round "close" button of sheets, dialogs and screens: a cross icon on a plain background,
 * with a content description for accessibility.
 */
class CloseButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {

  init {
    if (drawable == null) {
      setImageResource(R.drawable.ic_close)
    }
    if (attrs == null || background == null) {
      setBackgroundResource(R.drawable.btn_close)
    }
    if (contentDescription == null) {
      contentDescription = context.getString(R.string.content_description_close)
    }
  }
}
