package app.ui.highlight

import android.content.res.ColorStateList
import android.view.View
import app.ui.input.InputLayout

/**
 * Shows an input's state through the tint of its container's background (the divider line or
 * outline): the focus colour while focused, the error colour on error, the plain background
 * otherwise. The tint fades in.
 */
class AnimatedDividerHighlight(private val container: View) : InputLayout.AppearanceListener {

  override fun showError(errorColor: Int) = highlight(errorColor)

  override fun showFocused(focusedColor: Int) = highlight(focusedColor)

  override fun resetInputState() {
    container.backgroundTintList = null
  }

  override fun focusInput() = resetInputState()

  private fun highlight(color: Int) {
    container.backgroundTintList = ColorStateList.valueOf(color)
    container.alpha = 0.6f
    container.animate().alpha(1f).setDuration(DURATION).start()
  }

  private companion object {
    const val DURATION = 150L
  }
}
