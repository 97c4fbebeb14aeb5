// Stand-in for Hood (at.favre.lib.hood.interfaces.PageEntry): one row of a debug page; it builds its view and refreshes it.
package at.favre.lib.hood.interfaces

import android.content.Context
import android.view.View

interface PageEntry<T> {
    fun getValue(): T

    fun createView(context: Context): View

    /** Reads the entry's value again into the view that createView made. */
    fun refresh()
}
