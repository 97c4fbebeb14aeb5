/*
 * Uses the same frame, button and spinner layout as the primary button, but with two states and
 * its background and colors set in code from theme values. Enabled and state are handled apart:
 * setEnabled changes only the inner button and its text color, while state toggles the spinner and
 * label, and Idle always re-enables the button.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.privovik.SquireMOTW.R
import app.ui.DimenUtils

class SecondaryButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  enum class ButtonState {
    Idle,
    Processing
  }

  /**
   * Shares the frame's attrs, which is how an XML label reaches the inner button.
   */
  val button: AppCompatButton = AppCompatButton(context, attrs, com.stripe.android.R.attr.buttonStyle)
  private val progressBar = ProgressBar(context)

  private var text: String? = null

  /**
   * Processing clears the label and disables the button. Idle puts back the latest label text
   * and enables it again.
   */
  var state = ButtonState.Idle
    set(value) {
      field = value
      when (value) {
        ButtonState.Idle -> {
          progressBar.visibility = GONE
          button.text = text
          button.isPressed = false
          button.isEnabled = true
        }
        ButtonState.Processing -> {
          progressBar.visibility = VISIBLE
          button.text = ""
          button.isEnabled = false
        }
      }
    }

  init {
    button.setBackgroundResource(R.drawable.btn_secondary)
    button.setTextColor(DimenUtils.themeColor(context, R.attr.squireColorPrimaryLabel))
    button.layoutParams = LayoutParams(-1, -1)
    button.stateListAnimator = null
    button.isAllCaps = false

    // This is the XML text passed through attrs to the inner button; Idle restores it until setText replaces it.
    text = button.text.toString()

    val progressSize = DimenUtils.dpToPx(40, resources)
    val progressBarParams = LayoutParams(progressSize, progressSize)
    progressBarParams.gravity = Gravity.CENTER
    progressBar.layoutParams = progressBarParams
    progressBar.isIndeterminate = true
    progressBar.visibility = GONE
    // Tinted with the same theme color as the enabled label.
    progressBar.indeterminateDrawable.setTint(DimenUtils.themeColor(context, R.attr.squireColorPrimaryLabel))

    addView(button)
    addView(progressBar)
  }

  override fun setEnabled(enabled: Boolean) {
    // Text color follows the flag: the primary label color when enabled, the secondary label color
    // when not.
    button.isEnabled = enabled
    button.setTextColor(
      DimenUtils.themeColor(
        context,
        if (enabled) R.attr.squireColorPrimaryLabel else R.attr.squireColorSecondaryLabel
      )
    )

    super.setEnabled(enabled)
  }

  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }

  /**
   * Both overloads keep the cache and the button in step, so Idle shows this text; a CharSequence
   * is stored as a plain String, so any spans are lost when Idle restores it.
   */
  fun setText(text: String?) {
    this.text = text
    button.text = text
  }

  fun setText(text: CharSequence?) {
    this.text = text?.toString()
    button.text = text
  }
}
