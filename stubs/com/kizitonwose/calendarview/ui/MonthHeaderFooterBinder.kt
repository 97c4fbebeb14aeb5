// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder): makes and fills a page's header or footer.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
