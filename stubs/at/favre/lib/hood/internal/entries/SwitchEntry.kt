// Stand-in for Hood (at.favre.lib.hood.internal.entries.SwitchEntry): a switch row bound to a changeable boolean.
package at.favre.lib.hood.internal.entries

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import at.favre.lib.hood.interfaces.PageEntry
import at.favre.lib.hood.interfaces.values.ChangeableValue

class SwitchEntry(private val label: CharSequence, private val value: ChangeableValue<Boolean, Boolean>) :
    PageEntry<Boolean> {

    private var view: Switch? = null

    private val listener = CompoundButton.OnCheckedChangeListener { _, checked -> value.onChange(checked) }

    override fun getValue(): Boolean = value.getValue()

    override fun createView(context: Context): View = Switch(context).also {
        it.text = label
        view = it
        refresh()
    }

    override fun refresh() {
        val switch = view ?: return
        // Showing the current value is no change by the user.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = value.getValue()
        switch.setOnCheckedChangeListener(listener)
    }
}
