package ui.keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Keyboard handling of a screen whose input is the view [viewId] of [fragment]: [show] focuses that
 * view and opens the keyboard for it, [hide] closes the keyboard. [showOnStart] tells whether the
 * screen opens with the keyboard shown.
 */
class FocusedViewKeyboardBehavior(
    private val fragment: Fragment,
    @IdRes private val viewId: Int,
    val showOnStart: Boolean,
) : KeyboardBehavior {

    private fun input(): View? = fragment.view?.findViewById(viewId)

    override fun show() {
        val view = input() ?: return
        view.requestFocus()
        view.context.getSystemService(InputMethodManager::class.java)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun hide() {
        val view = input() ?: fragment.view ?: return
        view.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
