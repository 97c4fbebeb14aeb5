/*
 * Fills a calendar month header's row of day labels with weekday names, starting from the first
 * day of the week. Labels are written once per container, which its tag marks, and the reordered
 * weekday array is cached until the first day changes.
 */
package app.divider2

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarMonth as CalendarPage
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder as ContainerBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class WeekDayBinder(

    private val firstDayProvider: () -> DayOfWeek,
    private val dayFormatter: (DayOfWeek, Int) -> CharSequence
) : ContainerBinder<WeekDayRow> {

    /**
     * The default first day comes from the default locale's week rules; the default labels are
     * narrow names in the root locale, and the index is ignored.
     */
    constructor(
        firstDayProvider: () -> DayOfWeek = { WeekFields.of(Locale.getDefault()).firstDayOfWeek }
    ) : this(firstDayProvider, { day, _ ->
        day.getDisplayName(TextStyle.NARROW, Locale.ROOT)
    })

    private var weekDays: Array<DayOfWeek>? = null

    override fun create(view: View) = WeekDayRow(view)

    override fun bind(container: WeekDayRow, dayData: CalendarPage) {
        val daysContainer = container.daysContainer
        // Once a container has a tag, it keeps its labels, even if the first day changes later.
        if (daysContainer.tag == null) {
            // Create a tag so we bind only once.
            daysContainer.tag = dayData.yearMonth
            val childCount = daysContainer.childCount
            val firstDay = firstDayProvider()
            // Cache the days to avoid creating the same array multiple times.
            if (weekDays == null || firstDay != weekDays!![0]) {
                val days = DayOfWeek.values()
                // For example, SUNDAY (ordinal 6) gives SUNDAY followed by MONDAY through
                // SATURDAY.
                weekDays = if (firstDay == days[0]) {
                    days // Unchanged order
                } else {
                    // Reorder the days in the array based on the first day of the week.
                    days.sliceArray(firstDay.ordinal..days.lastIndex) + days.sliceArray(0 until firstDay.ordinal)
                }
            }
            if (childCount > 0) {
                // The child at index i gets the i-th day of the reordered week.
                repeat(childCount) { index ->
                    (daysContainer.getChildAt(index) as TextView).text =
                        dayFormatter(weekDays!![index], index)
                }
            }
        }
    }
}
