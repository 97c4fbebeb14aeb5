// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.model.OutDateStyle): how a month's last rows are filled with the next month's days.
package com.kizitonwose.calendarview.model

enum class OutDateStyle { END_OF_ROW, END_OF_GRID, NONE }
