package app.ui.style

import android.view.View

/** What a tap on a row's action view does; applying it sets the view's click handling. */
fun interface ClickAction {
    fun apply(view: View)
}
