// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.ui.ViewContainer): holds a day, header or footer view.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
