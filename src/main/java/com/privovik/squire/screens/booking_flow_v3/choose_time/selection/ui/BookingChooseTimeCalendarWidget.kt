/*
 * Draws a booking date picker with two calendars, a one-row week strip and a six-row month grid,
 * inside a frame whose height is animated when the caller switches between them. The init block
 * inflates the layout, looks up each child and builds the binding. It also sets both calendar
 * heights from dimension resources and wires the scroll, touch, header and footer binders. Callers
 * supply day cells through bindDays, keep the selection in selectedDate and startDayOfWeek, and
 * move the calendars with the scroll and refresh methods. startDayOfWeek must be set before either
 * calendar binds its weekday labels, or requireFirstDayOfWeek throws.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.utils.Size as DaySize
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.AnimationState
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.AvailabilityLegend
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.DayFlingListener
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.DayScrollListener
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.DayTouchListener
import app.calendar.adapter.CalendarDay as SelectableDay
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.findCalendarView
import com.privovik.SquireMOTW.R
import com.google.android.material.button.MaterialButton
import com.kizitonwose.calendarview.CalendarView
import com.privovik.squire.databinding.WidgetBookingChooseTimeCalendarBinding
import app.calendar.adapter.CalendarAdapter
import com.kizitonwose.calendarview.model.CalendarDay
import app.calendar.adapter.CalendarDelegate as DayDelegate
import app.calendar.adapter.DayTypeResolver
import app.calendar.adapter.DayViewHolder as DayViewContainer
import com.google.android.material.shape.AbsoluteCornerSize as CornerSizeValue
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.privovik.squireui.utils.withColor
import androidx.viewbinding.ViewBindings as BindingViews
import app.ui.dimenPx
import app.ui.dpToPx
import app.divider2.WeekDayBinder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

class BookingChooseTimeCalendarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for the host: onSelectionCleared fires when the today button is tapped, and
     * onMonthChanged fires when the month grid reaches a month other than the last one reported.
     */
    interface OnCalendarListener {
        fun onSelectionCleared()
        fun onMonthChanged(month: YearMonth)
    }

    /**
     * Records which calendar is showing; refreshSelection rebinds the week footer only while the
     * mode is Week.
     */
    sealed class CalendarMode {
        data class Week(@JvmField val startDate: LocalDate) : CalendarMode()
        data class Month(val visibleMonth: YearMonth) : CalendarMode()
    }

    @JvmField
    val binding: WidgetBookingChooseTimeCalendarBinding

    @JvmField
    val weekCalendar: CalendarView
    /**
     * Week strip height: the weekday legend height plus one day row.
     */
    val weekCalendarHeight: Int
    @JvmField
    val monthCalendar: CalendarView
    /**
     * Height of the month layout, computed once in init: the grid_2, grid_3, grid_1_5 and grid_5
     * spacings added to the month grid's height.
     */
    val totalHeight: Int

    var onCalendarListener: OnCalendarListener? = null

    val monthFormatter: DateTimeFormatter
    val interpolator: AccelerateDecelerateInterpolator

    /**
     * Set to Hiding while a calendar switch animates, and back to Idle when a new switch starts
     * and when the trailing animator ends.
     */
    var animationState: AnimationState

    @JvmField var startDayOfWeek: DayOfWeek? = null
    @JvmField var shopZoneId: ZoneId? = null
    @JvmField var days: Set<SelectableDay>? = null
    @JvmField
    var selectedDate: LocalDate? = null
    @JvmField var mode: CalendarMode? = null
    @JvmField var weekEndDate: LocalDate? = null
    /**
     * The AnimatorSet of the switch in progress; it is cancelled when a new switch begins and
     * cleared when it finishes.
     */
    var runningAnimator: Animator? = null

    init {
        // Inflation has to come first, because every lookup below searches the views it has just
        // added to this frame.
        LayoutInflater.from(context).inflate(R.layout.widget_booking_choose_time_calendar, this)

        // Builds the error that a missing view produces, naming the resource ID that was not
        // found.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val availabilityLegend = BindingViews.findChildViewById(this, R.id.availabilityLegend) as LinearLayout?
            ?: throw missingView(R.id.availabilityLegend)
        val availabilitySpace = BindingViews.findChildViewById(this, R.id.availabilitySpace) as Space?
            ?: throw missingView(R.id.availabilitySpace)
        val iconAvailabilityBig = BindingViews.findChildViewById(this, R.id.iconAvailabilityBig) as ImageView?
            ?: throw missingView(R.id.iconAvailabilityBig)
        val iconAvailabilitySmall = BindingViews.findChildViewById(this, R.id.iconAvailabilitySmall) as ImageView?
            ?: throw missingView(R.id.iconAvailabilitySmall)
        val month = BindingViews.findChildViewById(this, R.id.month) as TextView?
            ?: throw missingView(R.id.month)
        val monthCalendarView = BindingViews.findChildViewById(this, R.id.monthCalendar) as CalendarView?
            ?: throw missingView(R.id.monthCalendar)
        val monthContainer = BindingViews.findChildViewById(this, R.id.monthContainer) as ConstraintLayout?
            ?: throw missingView(R.id.monthContainer)
        val textAvailability = BindingViews.findChildViewById(this, R.id.textAvailability) as TextView?
            ?: throw missingView(R.id.textAvailability)
        val today = BindingViews.findChildViewById(this, R.id.today) as MaterialButton?
            ?: throw missingView(R.id.today)
        val weekCalendarView = BindingViews.findChildViewById(this, R.id.weekCalendar) as CalendarView?
            ?: throw missingView(R.id.weekCalendar)
        val weekContainer = BindingViews.findChildViewById(this, R.id.weekContainer) as FrameLayout?
            ?: throw missingView(R.id.weekContainer)

        binding = WidgetBookingChooseTimeCalendarBinding(
            this,
            availabilityLegend,
            availabilitySpace,
            iconAvailabilityBig,
            iconAvailabilitySmall,
            month,
            monthCalendarView,
            monthContainer,
            textAvailability,
            today,
            weekCalendarView,
            weekContainer
        )

        // Height of one day row, used as the day cell height in both calendars.
        val weekDefaultHeight: Int = dimenPx(R.dimen.calendar_item_height)
        val weekHeight = dimenPx(R.dimen.calendar_day_legend_height) + weekDefaultHeight
        weekCalendarView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = weekHeight
        }
        weekCalendar = weekCalendarView
        weekCalendarHeight = weekHeight

        // Six day rows plus the legend; for example, with a 40 px row and a 20 px legend the grid
        // is 20 + 6 × 40 = 260 px tall.
        val monthHeight = dimenPx(R.dimen.calendar_day_legend_height) + weekDefaultHeight * 6
        monthCalendarView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = monthHeight
        }
        monthCalendar = monthCalendarView
        totalHeight = dimenPx(R.dimen.grid_2) + (dimenPx(R.dimen.grid_3) +
            (dimenPx(R.dimen.grid_1_5) + (dimenPx(R.dimen.grid_5) + monthHeight)))

        monthFormatter = DateTimeFormatter.ofPattern(
            context.getString(R.string.calendar_month_pattern)
        )
        interpolator = AccelerateDecelerateInterpolator()
        animationState = AnimationState.Idle

        // Children are not clipped, so calendars offset by animateCalendarSwitch stay drawn while
        // they slide past the frame's edge.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // With no item animator, cells rebound by notifyDayChanged change their content in place.
        weekCalendar.itemAnimator = null
        weekCalendar.addOnScrollListener(DayScrollListener())
        weekCalendar.addOnItemTouchListener(DayTouchListener())
        weekCalendar.onFlingListener = DayFlingListener(weekCalendar)
        weekCalendar.daySize = DaySize(Int.MIN_VALUE, weekDefaultHeight)

        val dayTextColor = context.getColor(R.color.bookingChooseTimeDayTextDefault)

        // Every column uses short names from
        // Locale.ROOT, so the labels do not follow the device language.
        weekCalendar.monthFooterBinder = WeekDayBinder({ requireFirstDayOfWeek() }) { dayOfWeek: DayOfWeek, index: Int ->
                val shortestDay = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ROOT)
                // The weekday of the selected date is shown in bold
                if (dayOfWeek == selectedDate?.dayOfWeek) {
                    SpannableStringBuilder().bold { append(shortestDay) }.withColor(dayTextColor)
                } else {
                    shortestDay
                }
        }

        // One row per page and no month boundaries, so the strip scrolls through weeks across
        // month ends.
        weekCalendar.updateMonthConfiguration(maxRowCount = 1, hasBoundaries = false)

        monthCalendar.itemAnimator = null
        monthCalendar.daySize = DaySize(Int.MIN_VALUE, weekDefaultHeight)
        monthCalendar.monthHeaderBinder = WeekDayBinder({ requireFirstDayOfWeek() })
        // Holds the last month reported. The listener captures it, so repeated callbacks for the
        // same month neither notify the host nor reset the title. It starts as null, so the first
        // callback always reports.
        var lastMonth: YearMonth? = null
        monthCalendar.monthScrollListener = { date ->
            val yearMonth = date.yearMonth
            if (lastMonth != yearMonth) {
                onCalendarListener?.onMonthChanged(yearMonth)
                binding.month.text = monthFormatter.format(yearMonth)
                lastMonth = yearMonth
            }
        }
        // END_OF_GRID pads each month to six rows, which matches the six rows counted in
        // monthHeight.
        monthCalendar.updateMonthConfiguration(outDateStyle = OutDateStyle.END_OF_GRID, maxRowCount = 6, hasBoundaries = true)
        today.setOnClickListener {
            onCalendarListener?.onSelectionCleared()
        }

        setupAvailabilityLegend(availabilityLegend)
    }

    /**
     * Fills the legend with one equal-width bar per AvailabilityLegend entry, using the second
     * value of each entry as the bar color. Calling removeAllViews first keeps repeated calls from
     * stacking bars.
     */
    private fun setupAvailabilityLegend(legend: LinearLayout) {
        legend.removeAllViews()

        val radius = CornerSizeValue(dimenPx(R.dimen.grid_0_375).toFloat())
        // Half a dp on each side of every bar, so neighbouring bars sit 1 dp apart.
        val margin = dpToPx(0.5f, resources).roundToInt()
        val colors = AvailabilityLegend.entries.map { it.second }
        colors.mapIndexed { index, color ->
            MaterialShapeDrawable().apply {
                setFillColor(ColorStateList.valueOf(color.resolveColor(context)))
                // Only the outer ends of the legend get rounded corners
                val cornerRadius = when (index) {
                    0 -> ShapeAppearanceModel.Builder().apply {
                        setTopLeftCorner(CornerFamily.ROUNDED, radius)
                        setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                    }.build()
                    // With three entries, index 0 rounds its left side, index 2 rounds its right
                    // side and index 1 stays square. With a single entry the first branch wins, so
                    // only the left side is rounded.
                    colors.size - 1 -> ShapeAppearanceModel.Builder().apply {
                        setTopRightCorner(CornerFamily.ROUNDED, radius)
                        setBottomRightCorner(CornerFamily.ROUNDED, radius)
                    }.build()
                    else -> ShapeAppearanceModel.Builder().build()
                }
                shapeAppearanceModel = cornerRadius
                invalidateSelf()
            }
        }.forEach {
            val legendColor = View(context)
            // Width 0 with weight 1 splits the row evenly between the bars, and -1 is MATCH_PARENT
            // for the height.
            val lp = LinearLayout.LayoutParams(0, -1, 1f)
            lp.marginStart = margin
            lp.marginEnd = margin
            legendColor.layoutParams = lp
            legendColor.background = it
            legend.addView(legendColor)
        }
    }

    /**
     * Swaps the visible calendar container. When the frame has been measured and its height must
     * change, the old calendar slides by grid_5 and fades out over 150 ms, while the new one
     * slides to 0 and fades in after a 50 ms delay. At the same time the frame height animates
     * over 200 ms, and a 210 ms animator then ends the Hiding state. Otherwise the method jumps
     * straight to the end state.
     */
    fun animateCalendarSwitch(
        newContainer: ViewGroup,
        oldContainer: ViewGroup,
        newHeight: Int
    ) {
        // Stops any earlier switch first, so that it does not keep driving the root height
        // alongside this one.
        runningAnimator?.cancel()
        runningAnimator = null
        newContainer.clearAnimation()
        oldContainer.clearAnimation()
        animationState = AnimationState.Idle
        val lastHeight = binding.root.measuredHeight
        // Leaving the week strip counts as going upwards and gives the positive offset; leaving
        // the month grid gives the negative one.
        val goingUpwards = oldContainer == binding.weekContainer
        val offsetAnimation = Math.copySign(
            dimenPx(R.dimen.grid_5).toFloat(),
            when {
                goingUpwards -> 1f
                else -> -1f
            }
        )
        // measuredHeight is 0 before the first layout, so the first switch, and any switch to the
        // same height, takes the instant branch.
        if (lastHeight > 0 && lastHeight != newHeight) {
            newContainer.isVisible = true
            oldContainer.isVisible = true
            animationState = AnimationState.Hiding
            // Rebinds the selected day in the outgoing calendar now that the state is Hiding.
            notifyDayChanged(oldContainer.findCalendarView()!!, selectedDate)
            oldContainer.findCalendarView()!!
                .animate()
                .translationY(offsetAnimation)
                .setStartDelay(0L)
                .setDuration(150L)
                .setInterpolator(interpolator)
                .start()
            // Uses INVISIBLE rather than GONE, so the old container keeps its place in the layout
            // after the fade.
            oldContainer.animate()
                .alpha(0f)
                .setStartDelay(0L)
                .setDuration(150L)
                .withEndAction { oldContainer.isInvisible = true }
                .setInterpolator(interpolator)
                .start()

            // The new calendar starts from whatever offset an earlier switch left on it, for
            // example grid_5 or its negative, and slides back to 0.
            newContainer.findCalendarView()!!
                .animate()
                .translationY(0f)
                .setStartDelay(50L)
                .setDuration(150L)
                .setInterpolator(interpolator)
                .start()
            newContainer.animate()
                .alpha(1f)
                .setStartDelay(50L)
                .setDuration(150L)
                .setInterpolator(interpolator)
                .start()

            // Runs first in the set and writes each frame's value into the root height.
            val heightAnimator = ValueAnimator.ofInt(lastHeight, newHeight).apply {
                addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    binding.root.updateLayoutParams {
                        height = animatedValue
                    }
                }
                duration = 200L
                interpolator = this.interpolator
            }

            // The values 0 to 1 are unused. This animator only waits 210 ms after the height
            // change, then its end listener resets the state and rebinds the selected day in both
            // calendars. A full switch therefore takes 200 + 210 = 410 ms.
            val scrollValueAnimator = ValueAnimator.ofInt(0, 1).apply {
                duration = 210L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animationState = AnimationState.Idle
                        notifyDayChanged(weekCalendar, selectedDate)
                        notifyDayChanged(monthCalendar, selectedDate)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

            val animators = AnimatorSet().apply {
                playSequentially(heightAnimator, scrollValueAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Clears the handle, so the next switch has nothing to cancel.
                        runningAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            animators.start()
            runningAnimator = animators
        } else {
            // Instant path: sets the final height and leaves the old calendar GONE, transparent
            // and offset, so a later animated switch back starts it from that offset.
            binding.root.updateLayoutParams {
                height = newHeight
            }
            oldContainer.isVisible = false
            oldContainer.findCalendarView()!!.translationY = offsetAnimation
            oldContainer.alpha = 0f

            newContainer.isVisible = true
            newContainer.alpha = 1f
            newContainer.findCalendarView()!!.translationY = 0f
        }
    }

    /**
     * Rebinds the cell of one date; does nothing when the calendar has no layout manager yet or
     * the date is null.
     */
    fun notifyDayChanged(view: CalendarView, date: LocalDate?) {
        if (view.layoutManager != null && date != null) {
            view.notifyDateChanged(date)
        }
    }

    /**
     * The weekday binders call this lazily, so startDayOfWeek must be set before either calendar
     * renders a header or footer.
     */
    fun requireFirstDayOfWeek(): DayOfWeek =
        startDayOfWeek ?: throw IllegalStateException("please call updateState first")

    /**
     * Scrolls only when nothing is selected, the selected date lies in another month, or force is
     * set. For example, with a selection in March a request for March is ignored unless forced,
     * while a request for April scrolls. The calendar also needs a layout manager.
     */
    fun scrollMonthCalendarTo(selectedMonth: YearMonth, force: Boolean) {
        val date = selectedDate
        if ((date == null || YearMonth.from(date) != selectedMonth || force) && monthCalendar.layoutManager != null) {
            monthCalendar.scrollToMonth(selectedMonth)
        }
    }

    /**
     * Applies the same rule to the week strip, but compares whole dates instead of months.
     */
    fun scrollWeekCalendarTo(date: LocalDate, force: Boolean) {
        val current = selectedDate
        if ((current == null || current != date || force) && weekCalendar.layoutManager != null) {
            weekCalendar.scrollToDate(date)
        }
    }

    /**
     * Wraps the caller's delegates in a CalendarAdapter and installs it as the day binder. The
     * delegate list is cast to the invariant type the adapter constructor takes. Each entry in the
     * adapter's types receives onCreate with this view's context before the adapter is attached.
     */
    fun bindDays(
        view: CalendarView,
        viewContainerCreator: (View) -> DayViewContainer,
        onDayClicked: (LocalDate, SelectableDay) -> Unit,
        dayTypeResolver: DayTypeResolver,
        delegates: List<DayDelegate<out SelectableDay, out DayViewContainer>>
    ) {
        val calendarAdapter = CalendarAdapter(
            viewContainerCreator, onDayClicked, dayTypeResolver, delegates as List<DayDelegate<SelectableDay, DayViewContainer>>
        )
        val context = context
        calendarAdapter.types.forEach {
            it.onCreate(context)
        }
        view.dayBinder = calendarAdapter
    }

    /**
     * Does nothing when there is no previous selection or the date is unchanged; otherwise it
     * rebinds both the old and the new cell.
     */
    fun refreshSelection(view: CalendarView, date: LocalDate) {
        val previous = selectedDate
        if (previous != null && previous != date) {
            notifyDayChanged(view, previous)
            notifyDayChanged(view, date)
            // The week footer highlights the selected weekday, so it has to be rebound
            if (view == weekCalendar && mode is CalendarMode.Week) {
                // Assigns the strip's current footer binder back to it, so the weekday labels are
                // bound again with the bold day.
                view.monthFooterBinder = weekCalendar.monthFooterBinder
            }
        }
    }

    /** The first day of the calendars' weeks; set by the state update before the calendars are set up. */
    fun firstDayOfWeek(): DayOfWeek = requireFirstDayOfWeek()

    /** Scrolls the month calendar to [month] (see [scrollMonthCalendarTo]). */
    fun scrollToMonth(month: YearMonth, force: Boolean) = scrollMonthCalendarTo(month, force)

    /** Scrolls the week strip to [date] (see [scrollWeekCalendarTo]). */
    fun scrollToWeek(date: LocalDate, force: Boolean) = scrollWeekCalendarTo(date, force)

    /** Moves the selection of [view] to [date]; runs before [selectedDate] takes the new date. */
    fun selectDate(view: CalendarView, date: LocalDate) = refreshSelection(view, date)

    /** Rebinds the cell of [date] in [view] once the calendar is set up. */
    fun notifyDateChanged(view: CalendarView, date: LocalDate) = notifyDayChanged(view, date)

    /**
     * Passes the flag on to both calendars as well as to this frame.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        binding.monthCalendar.isNestedScrollingEnabled = enabled
        binding.weekCalendar.isNestedScrollingEnabled = enabled
    }
}
