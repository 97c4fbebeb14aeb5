package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import app.ui.DimenUtils
import com.privovik.SquireMOTW.R

/**
 * A button with an outline and no fill. Like the other squire buttons it shows a spinner in place
 * of its label while [State.Processing], and [State.Disabled] greys it out.
 */
class OutlineButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  enum class State {
    Idle,
    Processing,
    Disabled
  }

  val button: AppCompatButton = AppCompatButton(context, attrs, com.stripe.android.R.attr.buttonStyle)
  private val progressBar = ProgressBar(context)

  private var text: CharSequence? = null

  var state: State = State.Idle
    private set

  init {
    button.setBackgroundResource(R.drawable.btn_outline)
    button.setTextColor(DimenUtils.themeColor(context, R.attr.squireColorPrimaryLabel))
    button.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    button.stateListAnimator = null
    button.isAllCaps = false
    // The inner button reads the same attributes: the outline's visibility (e.g. invisible until shown) is the outline's alone.
    button.visibility = VISIBLE
    text = button.text

    val progressSize = DimenUtils.dpToPx(40, resources)
    val progressBarParams = LayoutParams(progressSize, progressSize)
    progressBarParams.gravity = Gravity.CENTER
    progressBar.layoutParams = progressBarParams
    progressBar.isIndeterminate = true
    progressBar.visibility = GONE
    progressBar.indeterminateDrawable.setTint(DimenUtils.themeColor(context, R.attr.squireColorPrimaryLabel))

    addView(button)
    addView(progressBar)
  }

  fun setState(state: State) {
    this.state = state
    when (state) {
      State.Idle -> {
        progressBar.visibility = GONE
        button.text = text
        button.isEnabled = true
        button.setTextColor(DimenUtils.themeColor(context, R.attr.squireColorPrimaryLabel))
      }
      State.Processing -> {
        progressBar.visibility = VISIBLE
        button.text = ""
        button.isEnabled = false
      }
      State.Disabled -> {
        progressBar.visibility = GONE
        button.text = text
        button.isEnabled = false
        button.setTextColor(DimenUtils.themeColor(context, R.attr.squireColorSecondaryLabel))
      }
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    setState(if (enabled) State.Idle else State.Disabled)
  }

  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }

  fun setText(text: CharSequence?) {
    this.text = text
    if (state != State.Processing) button.text = text
  }

  fun setText(resId: Int) {
    setText(context.getText(resId))
  }

  /** Whether the button shows as checked: its outline drawable draws the selected state. */
  val isChecked: Boolean
    get() = button.isSelected

  fun setChecked(checked: Boolean) {
    button.isSelected = checked
  }

  /** Shows the drawable [resId] before the label; 0 removes it. */
  fun setIcon(@DrawableRes resId: Int) {
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
  }
}
