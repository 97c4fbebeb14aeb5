// Stand-in for Hood (at.favre.lib.hood.internal.entries.HeaderEntry): a section title row.
package at.favre.lib.hood.internal.entries

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import at.favre.lib.hood.interfaces.PageEntry

class HeaderEntry(private val header: CharSequence) : PageEntry<CharSequence> {
    override fun getValue(): CharSequence = header

    override fun createView(context: Context): View = TextView(context).apply {
        text = header
        setTypeface(typeface, Typeface.BOLD)
    }

    override fun refresh() = Unit
}
