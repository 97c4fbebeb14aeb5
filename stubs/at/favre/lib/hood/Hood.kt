// Stand-in for Hood (at.favre.lib.hood.Hood): hands out the API that makes debug page rows.
package at.favre.lib.hood

import at.favre.lib.hood.interfaces.HoodAPI
import at.favre.lib.hood.interfaces.PageEntry
import at.favre.lib.hood.interfaces.actions.ButtonDefinition
import at.favre.lib.hood.interfaces.values.ChangeableValue
import at.favre.lib.hood.interfaces.values.DynamicValue
import at.favre.lib.hood.internal.entries.ActionEntry
import at.favre.lib.hood.internal.entries.HeaderEntry
import at.favre.lib.hood.internal.entries.KeyValueEntry
import at.favre.lib.hood.internal.entries.SwitchEntry

object Hood {
    private val api = object : HoodAPI {
        override fun createHeaderEntry(header: CharSequence): PageEntry<*> = HeaderEntry(header)

        override fun createPropertyEntry(key: CharSequence, value: String): PageEntry<*> = KeyValueEntry(key, value)

        override fun createPropertyEntry(key: CharSequence, value: DynamicValue<String>): PageEntry<*> = KeyValueEntry(key, value)

        override fun createActionEntry(button: ButtonDefinition): PageEntry<*> = ActionEntry(button)

        override fun createSwitchEntry(label: CharSequence, value: ChangeableValue<Boolean, Boolean>): PageEntry<*> =
            SwitchEntry(label, value)
    }

    @JvmStatic
    fun get(): HoodAPI = api
}
