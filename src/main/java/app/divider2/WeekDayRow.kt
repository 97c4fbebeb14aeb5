package app.divider2

import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * The calendar's week-day header or footer: its view is the row whose children (one TextView a
 * day) [WeekDayBinder] fills with the day names.
 */
class WeekDayRow(view: View) : ViewContainer(view) {
    val daysContainer: ViewGroup = view as ViewGroup
}
