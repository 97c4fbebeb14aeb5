// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.utils.Size): a day cell's size; Int.MIN_VALUE width shares the row, Int.MIN_VALUE height matches the width.
package com.kizitonwose.calendarview.utils

data class Size(val width: Int, val height: Int)
