package ui.appointments

import com.privovik.entities.Appointment
import java.util.UUID

sealed class ListItem {

    /**
     * appointment has no default, so it must always be passed, even as null.
     */
    data class AppointmentItem(
        val title: String = "",
        val time: String = "",
        val isCancelled: Boolean = false,
        val appointment: Appointment?
    ) : ListItem()

    data class Header(
        val text: String,
        val isDisabled: Boolean = false,
        val isLoading: Boolean = false,
        val additionalText: String = ""
    ) : ListItem()

    data class SubHeader(
        val text: String,
        val isLoading: Boolean = false
    ) : ListItem()

    /**
     * isChecked has no default and must be given explicitly.
     */
    data class Time(
        val time: String,
        val uid: UUID,
        val isLoading: Boolean = false,
        val isChecked: Boolean
    ) : ListItem()
}
