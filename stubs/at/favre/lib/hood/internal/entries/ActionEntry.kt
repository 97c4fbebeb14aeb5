// Stand-in for Hood (at.favre.lib.hood.internal.entries.ActionEntry): a button row that runs its action when clicked.
package at.favre.lib.hood.internal.entries

import android.content.Context
import android.view.View
import android.widget.Button
import at.favre.lib.hood.interfaces.PageEntry
import at.favre.lib.hood.interfaces.actions.ButtonDefinition

class ActionEntry(private val button: ButtonDefinition) : PageEntry<ButtonDefinition> {
    override fun getValue(): ButtonDefinition = button

    override fun createView(context: Context): View = Button(context).apply {
        text = button.label
        setOnClickListener { button.onClickAction.onClick(it, java.util.AbstractMap.SimpleEntry(button.label, "")) }
    }

    override fun refresh() = Unit
}
