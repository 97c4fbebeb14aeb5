package app.ui.highlight

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import app.ui.input.InputLayout

/**
 * Shows an input's state as a coloured outline drawn over its container: the focus colour while
 * focused, the error colour on error, no outline otherwise. The outline fades in.
 */
class AnimatedForegroundHighlight(private val container: View) : InputLayout.AppearanceListener {

  private val strokeWidth = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, 2f, container.resources.displayMetrics
  ).toInt()

  override fun showError(errorColor: Int) = outline(errorColor)

  override fun showFocused(focusedColor: Int) = outline(focusedColor)

  override fun resetInputState() {
    container.foreground = null
  }

  override fun focusInput() = resetInputState()

  private fun outline(color: Int) {
    val drawable = GradientDrawable().apply {
      setStroke(strokeWidth, color)
      cornerRadius = strokeWidth * 4f
      alpha = 0
    }
    container.foreground = drawable
    android.animation.ObjectAnimator.ofInt(drawable, "alpha", 0, 255).setDuration(DURATION).start()
  }

  private companion object {
    const val DURATION = 150L
  }
}
