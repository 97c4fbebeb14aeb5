// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.CalendarView): a RecyclerView of month (or week) pages whose day cells a DayBinder fills.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.MonthGenerator
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.privovik.SquireMOTW.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A RecyclerView with one item per CalendarMonth page, each built as a vertical LinearLayout
 * holding an optional header, the week rows and an optional footer; day cells are inflated from
 * dayViewResource and filled by dayBinder, and page lists come from MonthGenerator.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
        set(value) { field = value; refresh() }
    var monthHeaderResource: Int = 0
        set(value) { field = value; refresh() }
    var monthFooterResource: Int = 0
        set(value) { field = value; refresh() }

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; refresh() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; refresh() }
    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; refresh() }

    /** Called with the first visible page whenever scrolling settles on another one. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var daySize: Size = Size(Int.MIN_VALUE, Int.MIN_VALUE)
        set(value) { field = value; refresh() }

    var inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; regenerate() }
    var outDateStyle: OutDateStyle = OutDateStyle.END_OF_ROW
        set(value) { field = value; regenerate() }
    var maxRowCount: Int = 6
        set(value) {
            require(value in 1..6) { "maxRowCount should be between 1 to 6" }
            field = value
            regenerate()
        }
    var hasBoundaries: Boolean = true
        set(value) { field = value; regenerate() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek? = null
    private var months: List<CalendarMonth> = emptyList()
    private var lastScrolledMonth: CalendarMonth? = null
    private var orientation = LinearLayoutManager.HORIZONTAL
    private var pagedScroll = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
            dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
            monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
            monthFooterResource = a.getResourceId(R.styleable.CalendarView_cv_monthFooterResource, 0)
            orientation = a.getInt(R.styleable.CalendarView_cv_orientation, LinearLayoutManager.HORIZONTAL)
            pagedScroll = a.getInt(R.styleable.CalendarView_cv_scrollMode, 0) == 1
            // Unlike the library, no cv_inDateStyle or cv_monthViewClass attribute is read here,
            // so inDateStyle stays ALL_MONTHS unless code sets it.
            outDateStyle = OutDateStyle.values()[a.getInt(R.styleable.CalendarView_cv_outDateStyle, 0)]
            maxRowCount = a.getInt(R.styleable.CalendarView_cv_maxRowCount, 6)
            hasBoundaries = a.getBoolean(R.styleable.CalendarView_cv_hasBoundaries, true)
            a.recycle()
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListener()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context, orientation, false)
            if (pagedScroll) PagerSnapHelper().attachToRecyclerView(this)
        }
        lastScrolledMonth = null
        months = generate()
        adapter = MonthAdapter()
        post { notifyMonthScrollListener() }
    }

    @JvmOverloads
    fun updateMonthConfiguration(
        inDateStyle: InDateStyle = this.inDateStyle,
        outDateStyle: OutDateStyle = this.outDateStyle,
        maxRowCount: Int = this.maxRowCount,
        hasBoundaries: Boolean = this.hasBoundaries,
    ) {
        require(maxRowCount in 1..6) { "maxRowCount should be between 1 to 6" }
        val anchor = findFirstVisibleMonth()?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }
        setFieldsQuietly(inDateStyle, outDateStyle, maxRowCount, hasBoundaries)
        regenerate()
        anchor?.let { scrollToDay(it, smooth = false) }
    }

    fun scrollToMonth(month: YearMonth) {
        scrollToIndex(months.indexOfFirst { it.yearMonth == month }, smooth = false)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        scrollToIndex(months.indexOfFirst { it.yearMonth == month }, smooth = true)
    }

    @JvmOverloads
    fun scrollToDate(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        scrollToDay(CalendarDay(date, owner), smooth = false)
    }

    @JvmOverloads
    fun smoothScrollToDate(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        scrollToDay(CalendarDay(date, owner), smooth = true)
    }

    @JvmOverloads
    fun notifyDateChanged(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        notifyDayChanged(CalendarDay(date, owner))
    }

    fun notifyDayChanged(day: CalendarDay) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { day in it }) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        months.forEachIndexed { index, page -> if (page.yearMonth == month) adapter?.notifyItemChanged(index) }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        val manager = layoutManager as? LinearLayoutManager ?: return null
        val index = manager.findFirstCompletelyVisibleItemPosition().takeIf { it != NO_POSITION }
            ?: manager.findFirstVisibleItemPosition()
        return months.getOrNull(index)
    }

    private fun setFieldsQuietly(inDates: InDateStyle, outDates: OutDateStyle, rows: Int, boundaries: Boolean) {
        val start = startMonth
        startMonth = null
        this.inDateStyle = inDates
        this.outDateStyle = outDates
        this.maxRowCount = rows
        this.hasBoundaries = boundaries
        startMonth = start
    }

    private fun generate(): List<CalendarMonth> {
        val start = startMonth ?: return emptyList()
        return MonthGenerator.generate(
            start, endMonth!!, firstDayOfWeek!!, maxRowCount, inDateStyle, outDateStyle, hasBoundaries,
        )
    }

    private fun regenerate() {
        if (startMonth == null) return
        months = generate()
        adapter?.notifyDataSetChanged()
    }

    private fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    private fun scrollToDay(day: CalendarDay, smooth: Boolean) {
        scrollToIndex(months.indexOfFirst { page -> page.weekDays.any { day in it } }, smooth)
    }

    private fun scrollToIndex(index: Int, smooth: Boolean) {
        if (index < 0) return
        if (smooth) {
            smoothScrollToPosition(index)
        } else {
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0) ?: scrollToPosition(index)
            post { notifyMonthScrollListener() }
        }
    }

    private fun notifyMonthScrollListener() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastScrolledMonth) {
            lastScrolledMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private class MonthHolder(
        val root: LinearLayout,
        val header: View?,
        val weeks: LinearLayout,
        val footer: View?,
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val header = monthHeaderResource.takeIf { it != 0 }?.let { inflater.inflate(it, root, false) }
            header?.let { root.addView(it) }
            val weeks = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            root.addView(weeks, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            val footer = monthFooterResource.takeIf { it != 0 }?.let { inflater.inflate(it, root, false) }
            footer?.let { root.addView(it) }
            return MonthHolder(root, header, weeks, footer)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { bindHeaderFooter(it, monthHeaderBinder, month) }
            holder.footer?.let { bindHeaderFooter(it, monthFooterBinder, month) }
            while (holder.weeks.childCount < month.weekDays.size) {
                holder.weeks.addView(LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL })
            }
            for (row in 0 until holder.weeks.childCount) {
                val rowView = holder.weeks.getChildAt(row) as LinearLayout
                val week = month.weekDays.getOrNull(row)
                rowView.visibility = if (week == null) View.GONE else View.VISIBLE
                week?.forEachIndexed { column, day -> bindDay(rowView, column, day) }
            }
        }

        private fun bindDay(rowView: LinearLayout, column: Int, day: CalendarDay) {
            while (rowView.childCount <= column) {
                check(dayViewResource != 0) { "No value set for `cv_dayViewResource` attribute." }
                val cell = LayoutInflater.from(context).inflate(dayViewResource, rowView, false)
                rowView.addView(cell)
            }
            val cell = rowView.getChildAt(column)
            val width = daySize.width
            val height = daySize.height
            // The library works out square cells when it measures, but this stub takes a seventh
            // of the view's width at bind time; before the first layout that width is 0, so such a
            // cell shares the row by weight and gets wrap-content height.
            val cellWidth = if (width == Int.MIN_VALUE) this@CalendarView.width / 7 else width
            cell.layoutParams = LinearLayout.LayoutParams(
                if (width == Int.MIN_VALUE) 0 else width,
                when {
                    height != Int.MIN_VALUE -> height
                    cellWidth > 0 -> cellWidth
                    else -> LayoutParams.WRAP_CONTENT
                },
                if (width == Int.MIN_VALUE) 1f else 0f,
            )
            @Suppress("UNCHECKED_CAST")
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            binder.bind(containerFor(cell, binder) { binder.create(it) }, day)
        }

        private fun bindHeaderFooter(view: View, binder: MonthHeaderFooterBinder<*>?, month: CalendarMonth) {
            @Suppress("UNCHECKED_CAST")
            val typed = binder as MonthHeaderFooterBinder<ViewContainer>? ?: return
            typed.bind(containerFor(view, typed) { typed.create(it) }, month)
        }

        /** The container made for [view] by [binder], made again when another binder takes over. */
        private fun containerFor(view: View, binder: Any, create: (View) -> ViewContainer): ViewContainer {
            val tagged = view.getTag(R.id.cv_view_container) as? Pair<*, *>
            if (tagged != null && tagged.first === binder) return tagged.second as ViewContainer
            return create(view).also { view.setTag(R.id.cv_view_container, binder to it) }
        }
    }
}
