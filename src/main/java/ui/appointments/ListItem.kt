/*
 * Defines the row models for the appointments list. Each subclass carries the text and loading
 * flags for one kind of row.
 */
package ui.appointments

import com.privovik.entities.Appointment
import java.util.UUID

sealed class ListItem {

    /**
     * This row has no view type in AppointmentAdapter.
     */
    data class AppointmentItem(
        val title: String = "",
        val time: String = "",
        val isCancelled: Boolean = false,
        val appointment: Appointment?
    ) : ListItem()

    data class Header(
        @JvmField
        val text: String,
        @JvmField
        val isDisabled: Boolean = false,
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val additionalText: String = ""
    ) : ListItem()

    data class SubHeader(
        @JvmField
        val text: String,
        @JvmField
        val isLoading: Boolean = false
    ) : ListItem()

    /**
     * isChecked has no default and must always be passed; uid is the value that clicks report.
     */
    data class Time(
        @JvmField
        val time: String,
        @JvmField
        val uid: UUID,
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val isChecked: Boolean
    ) : ListItem()
}
