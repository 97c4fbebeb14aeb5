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
data class BookingChooseTimeTimesItem(
    val columns: Int,
    val date: LocalDate,
    val cells: List<Cell>,
    val arrange: Boolean?,
) : ListItem2, DecorationAware {

    override var decoration: BookingDecoration = TopGap.two

    override fun isSameItem(other: ListItem2): Boolean = other is BookingChooseTimeTimesItem && other.date == date

    /** One time slot: its time as [tag], icon, label, border style, ripple and background. */
    data class Cell(
        val tag: LocalTime,
        val image: Image,
        val text: Text,
        val style: Style,
        val ripple: Image,
        val background: Image?,
    ) {
        sealed class Style {
            /** No border: the selected slot and slots that cannot be booked. */
            object Plain : Style()

            /** A bookable slot: a border of [color]. */
            data class Outlined(val color: Color) : Style()

            /** A taken slot with alternatives: a border of [colorBorder] over a [colorContent] fill. */
            data class OutlinedFilled(val colorBorder: Color, val colorContent: Color) : Style()
        }
    }
}
