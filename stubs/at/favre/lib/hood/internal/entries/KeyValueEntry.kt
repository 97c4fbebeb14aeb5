// Stand-in for Hood (at.favre.lib.hood.internal.entries.KeyValueEntry): a row showing "key: value"; the value is read again on refresh.
package at.favre.lib.hood.internal.entries

import android.content.Context
import android.view.View
import android.widget.TextView
import at.favre.lib.hood.interfaces.PageEntry
import at.favre.lib.hood.interfaces.values.DynamicValue

class KeyValueEntry(private val key: CharSequence, private val value: DynamicValue<String>) :
    PageEntry<Map.Entry<CharSequence, String>> {

    constructor(key: CharSequence, value: String) : this(key, DynamicValue { value })

    private var view: TextView? = null

    override fun getValue(): Map.Entry<CharSequence, String> = java.util.AbstractMap.SimpleEntry(key, value.getValue())

    override fun createView(context: Context): View = TextView(context).also {
        view = it
        refresh()
    }

    override fun refresh() {
        view?.text = "$key: ${value.getValue()}"
    }
}
