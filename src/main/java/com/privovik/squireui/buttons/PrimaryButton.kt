/*
 * Stacks a button and an indeterminate spinner in one frame so a screen can replace the label with
 * a spinner while work runs. The state setter applies each state in full, and setLoading and
 * setEnabled pick a state rather than touching the child views themselves. The label is cached in
 * text, first from the XML label and then by each setText, so the idle states can restore it after
 * Processing blanks it.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.privovik.resources.Text
import com.stripe.android.R
import androidx.appcompat.content.res.AppCompatResources
import app.ui.DimenUtils
import app.ui.ViewBindings

class PrimaryButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  enum class ButtonState {
    Idle,
    IdleDisabled,
    Processing
  }

  /**
   * Built with the same attrs as the frame, so XML attributes such as the label apply to the inner
   * button too.
   */
  val button: AppCompatButton = AppCompatButton(context, attrs, R.attr.buttonStyle)
  private val progressBar = ProgressBar(context)

  val enabledTextColor: Int
  val disabledTextColor: Int

  private var text: CharSequence? = null

  /**
   * Processing leaves the text color and the pressed flag as they were; only the two idle states
   * reset both.
   */
  var state = ButtonState.Idle
    set(value) {
      field = value
      when (value) {
        ButtonState.IdleDisabled -> {
          progressBar.visibility = GONE
          button.text = text
          button.isPressed = false
          button.setTextColor(disabledTextColor)
          button.isEnabled = false
        }
        ButtonState.Idle -> {
          progressBar.visibility = GONE
          button.text = text
          button.isPressed = false
          button.setTextColor(enabledTextColor)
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
    // The numbers are indices into the PrimaryButton styleable array; each read falls back to the
    // given drawable or theme color when the attribute is unset.
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton)
    val backgroundResId = attributes.getResourceId(2, com.privovik.SquireMOTW.R.drawable.btn_primary)
    val background = AppCompatResources.getDrawable(context, backgroundResId)
    val backgroundTint = attributes.getColorStateList(3)
    if (backgroundTint != null) {
      background?.setTintList(backgroundTint)
    }
    // The inner button draws no background of its own; the frame holds it, and clipToOutline keeps
    // the ripple and spinner inside its shape.
    button.background = null
    clipToOutline = true
    setBackground(background)

    button.setTextAppearance(
      DimenUtils.themeTextAppearance(
        context,
        R.attr.textAppearanceButton
      )
    )
    
    // Set up text colors for enabled and disabled states
    enabledTextColor = attributes.getColor(1, DimenUtils.themeColor(context, com.privovik.SquireMOTW.R.attr.squireColorOnPrimary))
    disabledTextColor = attributes.getColor(5, DimenUtils.themeColor(context, com.privovik.SquireMOTW.R.attr.squireColorDisabledLabel))
    
    val foregroundResId = attributes.getResourceId(4, com.privovik.SquireMOTW.R.drawable.ripple_on_primary)
    button.foreground = AppCompatResources.getDrawable(context, foregroundResId)
    attributes.recycle()

    button.setTextColor(enabledTextColor)

    button.layoutParams = LayoutParams(-1, -1)
    button.stateListAnimator = null
    button.isAllCaps = false

    text = button.text

    val progressSize = DimenUtils.dpToPx(40, resources)
    val progressBarParams = LayoutParams(progressSize, progressSize)
    progressBarParams.gravity = Gravity.CENTER
    progressBar.layoutParams = progressBarParams
    progressBar.isIndeterminate = true
    progressBar.visibility = GONE
    // The spinner takes the enabled text color so it matches the label it stands in for.
    progressBar.indeterminateDrawable.setTint(enabledTextColor)

    addView(button)
    addView(progressBar)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Calling this while Processing ends it, since either branch picks an idle state.
    state = if (enabled) ButtonState.Idle else ButtonState.IdleDisabled
  }

  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }

  /** Shows the spinner (and takes clicks away) while [loading]; otherwise the enabled label. */
  fun setLoading(loading: Boolean) {
    state = if (loading) ButtonState.Processing else ButtonState.Idle
  }

  fun setText(text: String?) {
    setText(text?.let { Text.PlainText(it) })
  }

  fun setText(resId: Int) {
    setText(Text.ResText(resId))
  }

  fun setText(text: Text?) {
    setText(text?.resolve(context))
  }

  /**
   * Every other setText overload ends here: a String or resource id is wrapped in Text, which
   * resolves against the context. The cache is read back from the button so it holds whatever the
   * button kept.
   */
  fun setText(text: CharSequence?) {
    ViewBindings.setTextIfChanged(this.button, text)
    this.text = button.text
  }
}
