package app.booking.ui

import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import java.time.LocalDate
import java.time.LocalTime

/** The border a time slot card draws around itself. */
object TimeSlotCell {
    object CardBorder {
        sealed class Style {
            /** No border. */
            object None : Style()

            /** A border of one [color]. */
            class Solid(@JvmField val color: Color) : Style()

            /** A border that pulses between [defaultColor] and [darkerColor]. */
            class TwoTone(@JvmField val defaultColor: Color, @JvmField val darkerColor: Color) : Style()
        }
    }
}

/** The times of a day, as the slot rows of a times grid show them. */
object BookingTimes {

    /**
     * One time slot: its [time], whether it can be booked ([status]), and how its card looks: [icon],
     * [label], [border], the pressed-state [foreground] and an optional [background].
     */
    abstract class TimeSlot(
        @JvmField val time: LocalTime,
        @JvmField val status: AvailabilityStatus,
        @JvmField val icon: Image,
        @JvmField val label: Text,
        @JvmField val border: TimeSlotCell.CardBorder.Style,
        @JvmField val foreground: Image,
        @JvmField val background: Image?,
    ) {
        sealed class AvailabilityStatus {
            /** The time can be booked. */
            object AvailableStatus : AvailabilityStatus()

            /** The time is taken (or already the chosen one). */
            object BookedStatus : AvailabilityStatus()

            /** The time is taken, but other barbers or dates are free. */
            object UnavailableStatus : AvailabilityStatus()
        }
    }
}

/** A grid of one day's time slots: [columns] cards a row, the [date] and its [timeSlots] in order. */
abstract class TimeListModel(
    @JvmField val columns: Int,
    @JvmField val date: LocalDate,
    @JvmField val timeSlots: List<TimeSlot>,
) {
    /** A slot of the grid. */
    abstract class TimeSlot(
        time: LocalTime,
        status: BookingTimes.TimeSlot.AvailabilityStatus,
        icon: Image,
        label: Text,
        border: TimeSlotCell.CardBorder.Style,
        foreground: Image,
        background: Image?,
    ) : BookingTimes.TimeSlot(time, status, icon, label, border, foreground, background)
}
