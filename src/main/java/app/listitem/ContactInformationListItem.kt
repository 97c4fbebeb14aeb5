/*
 * Wraps a contact information state and an enabled flag as a list row that can carry several
 * decorations. Row identity and content equality are split, so a list differ can tell a changed
 * row from a different one. isSameItem only checks the type. equals, hashCode and toString all use
 * the state, the flag and the decorations.
 */
package app.listitem

import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import app.list.ListItem2
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation

class ContactInformationListItem(
    @JvmField
    val state: ContactInformation.State,
    @JvmField
    val enabled: Boolean,
    override var decorations: List<BookingDecoration> = emptyList(),
) : ListItem2, Decorable {

    /**
     * Any two rows of this type count as the same row, so a changed state shows up as a content
     * change rather than as a remove and insert.
     */
    override fun isSameItem(other: ListItem2): Boolean = other is ContactInformationListItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactInformationListItem) return false
        if (state != other.state) return false
        if (enabled != other.enabled) return false
        if (decorations != other.decorations) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the three fields that equals compares, so equal rows hash alike. With enabled set
        // to true the flag adds 31 to the result.
        return 31 * (31 * state.hashCode() + (if (enabled) 1 else 0)) + decorations.hashCode()
    }

    override fun toString(): String {
        // The local copies shadow the properties. The output labels the enabled flag as isEnabled.
        val state: ContactInformation.State = this@ContactInformationListItem.state
        val isEnabled: Boolean = enabled
        val decorations: List<BookingDecoration> = this@ContactInformationListItem.decorations
        return buildString {
            append("ContactInformationListItem")
            append("(state=")
            append(state)
            append(", isEnabled=")
            append(isEnabled)
            append(", decorations=")
            append(decorations)
            append(')')
        }
    }
}
