package app.ui

import android.view.View

/**
 * Runs [action] once this view has been laid out: at once when it already is and no new layout
 * is pending, otherwise after its next layout pass.
 */
fun View.whenLaidOut(action: () -> Any?) {
    DimenUtils.runOnLayout(this) { action() }
}
