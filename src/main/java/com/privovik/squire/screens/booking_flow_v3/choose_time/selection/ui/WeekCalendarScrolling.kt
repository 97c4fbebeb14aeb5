package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

/*
 * The week strip of the calendar widget scrolls one week at a time: a fling moves to the next or previous
 * week, and a drag that ends between two weeks settles on the nearer one.
 */

/** Settles the strip on the nearer week when a drag ends between two. */
class DayScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val view = manager.findViewByPosition(first) ?: return
        val offset = -view.left
        if (offset == 0) return
        // More than half of the first week hidden: the next week is nearer.
        val target = if (offset > view.width / 2) first + 1 else first
        recyclerView.smoothScrollToPosition(target)
    }
}

/** Stops a settling strip where it is when a finger touches it, so the touch picks a day, not the scroll. */
class DayTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        return false
    }
}

/** Turns a fling of the strip into a move to the next week (leftwards) or the previous week (rightwards). */
class DayFlingListener(private val recyclerView: RecyclerView) : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || velocityX == 0) return false
        val target = if (velocityX > 0) first + 1 else first
        val count = recyclerView.adapter?.itemCount ?: 0
        recyclerView.smoothScrollToPosition(target.coerceIn(0, maxOf(count - 1, 0)))
        return true
    }
}

/** The calendar view inside this container: itself, or the first one among its descendants. */
fun View.findCalendarView(): CalendarView? {
    if (this is CalendarView) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findCalendarView()?.let { return it }
        }
    }
    return null
}
