// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.model.InDateStyle): whether a month's first row shows the previous month's days.
package com.kizitonwose.calendarview.model

enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }
