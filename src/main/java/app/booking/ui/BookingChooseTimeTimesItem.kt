package app.booking.ui

import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.DecorationAware
import booking.spacing.TopGap
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import java.time.LocalDate
import java.time.LocalTime

/**
 * The grid of one day's time slots on the choose-time screen: [columns] cells a row, the day's
 * [cells] in order (morning, afternoon, evening), and whether the grid animates its arrival.
 */
class BookingChooseTimeTimesItem(
    columns: Int,
    date: LocalDate,
    val cells: List<Cell>,
    val arrange: Boolean?,
) : TimeListModel(columns, date, cells), ListItem2, DecorationAware {

    override var decoration: BookingDecoration = TopGap.two

    override fun isSameItem(other: ListItem2): Boolean = other is BookingChooseTimeTimesItem && other.date == date

    override fun isContentEqual(other: ListItem2): Boolean = this == other

    override fun equals(other: Any?): Boolean =
        other is BookingChooseTimeTimesItem && other.columns == columns && other.date == date &&
            other.cells == cells && other.arrange == arrange

    override fun hashCode(): Int = ((columns * 31 + date.hashCode()) * 31 + cells.hashCode()) * 31 + arrange.hashCode()

    override fun toString(): String =
        "BookingChooseTimeTimesItem(columns=$columns, date=$date, cells=$cells, arrange=$arrange)"

    /**
     * One time slot: its time as [tag], icon, label, border style, ripple and background. A
     * bookable slot is outlined, a taken one with alternatives outlined and filled; the chosen
     * slot and taken slots without alternatives are plain.
     */
    class Cell(
        val tag: LocalTime,
        val image: Image,
        val text: Text,
        val style: Style,
        val ripple: Image,
        background: Image?,
    ) : TimeListModel.TimeSlot(tag, style.status, image, text, style.border, ripple, background) {

        override fun equals(other: Any?): Boolean =
            other is Cell && other.tag == tag && other.image == image && other.text == text &&
                other.style == style && other.ripple == ripple && other.background == background

        override fun hashCode(): Int = listOf(tag, image, text, style, ripple, background).hashCode()

        override fun toString(): String = "Cell(tag=$tag, text=$text, style=$style)"

        sealed class Style {
            /** No border: the selected slot and slots that cannot be booked. */
            object Plain : Style()

            /** A bookable slot: a border of [color]. */
            data class Outlined(val color: Color) : Style()

            /** A taken slot with alternatives: a border of [colorBorder] over a [colorContent] fill. */
            data class OutlinedFilled(val colorBorder: Color, val colorContent: Color) : Style()

            /** The card border this style draws. */
            val border: TimeSlotCell.CardBorder.Style
                get() = when (this) {
                    Plain -> TimeSlotCell.CardBorder.Style.None
                    is Outlined -> TimeSlotCell.CardBorder.Style.Solid(color)
                    is OutlinedFilled -> TimeSlotCell.CardBorder.Style.TwoTone(colorBorder, colorContent)
                }

            /** Whether a slot of this style can be booked. */
            val status: BookingTimes.TimeSlot.AvailabilityStatus
                get() = when (this) {
                    Plain -> BookingTimes.TimeSlot.AvailabilityStatus.BookedStatus
                    is Outlined -> BookingTimes.TimeSlot.AvailabilityStatus.AvailableStatus
                    is OutlinedFilled -> BookingTimes.TimeSlot.AvailabilityStatus.UnavailableStatus
                }
        }
    }
}
