// Stand-in for Hood (at.favre.lib.hood.interfaces.actions.OnClickAction): what a debug page row does when clicked.
package at.favre.lib.hood.interfaces.actions

import android.view.View

fun interface OnClickAction {
    fun onClick(view: View, pageEntry: Map.Entry<@JvmSuppressWildcards CharSequence, String>)
}
