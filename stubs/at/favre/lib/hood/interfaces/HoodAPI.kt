// Stand-in for Hood (at.favre.lib.hood.interfaces.HoodAPI): makes the rows of a debug page.
package at.favre.lib.hood.interfaces

import at.favre.lib.hood.interfaces.actions.ButtonDefinition
import at.favre.lib.hood.interfaces.values.ChangeableValue
import at.favre.lib.hood.interfaces.values.DynamicValue

interface HoodAPI {
    fun createHeaderEntry(header: CharSequence): PageEntry<*>

    fun createPropertyEntry(key: CharSequence, value: String): PageEntry<*>

    fun createPropertyEntry(key: CharSequence, value: DynamicValue<String>): PageEntry<*>

    fun createActionEntry(button: ButtonDefinition): PageEntry<*>

    fun createSwitchEntry(label: CharSequence, value: ChangeableValue<Boolean, Boolean>): PageEntry<*>
}
