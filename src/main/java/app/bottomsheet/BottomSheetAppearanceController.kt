/*
 * Keeps a bottom sheet's height and its current appearance in step with the sheet's top offset,
 * and snaps the sheet to the nearest appearance when it settles. layoutSheet measures the root
 * view's two sections into peekHeight, and createMetrics needs that value before updateForTop or
 * snapToNearest can do anything. As the top moves, updateForTop finds the appearances whose
 * minimum heights bracket the visible height, resizes the sheet through applyClampedHeight and
 * publishes an Idle or Moving notification to the behavior's listeners. Settling runs settleToTop,
 * snapToNearest, dispatchTransition and then snapToAppearance, which rewrites the behavior's
 * offsets while the view reference is detached.
 */
package app.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.layout.IntrinsicHeight
import app.layout.LayoutInfo
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView
import money.LifecycleVarDelegatesKt.observableValue
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * T is the sheet view; its first child must be a BottomSheetRootView, because findRootView casts
 * it to that type.
 */
class BottomSheetAppearanceController<T : ViewGroup>(
    @JvmField val behavior: SquireBottomSheetBehavior<T>,
    viewRefGetter: Function0<*>,
    viewRefSetter: Function1<*, *>,
    behaviorInfoFactory: Function0<*>,
) {

    // The behavior hands in its reference getter and setter and its info factory as plain (raw)
    // Java functions; these are their types.
    @Suppress("UNCHECKED_CAST")
    val viewRefGetter: () -> WeakReference<T>? = viewRefGetter as () -> WeakReference<T>?
    @Suppress("UNCHECKED_CAST")
    val viewRefSetter: (WeakReference<T>?) -> Unit = viewRefSetter as (WeakReference<T>?) -> Unit
    @Suppress("UNCHECKED_CAST")
    val behaviorInfoFactory: () -> BehaviorInfo? = behaviorInfoFactory as () -> BehaviorInfo?

    private val getViewRef get() = viewRefGetter
    private val setViewRef get() = viewRefSetter
    private val createBehaviorInfo get() = behaviorInfoFactory

    /** Heights that the behavior forgets on attach and detach, along with peekHeight. */
    var expandedHeight: Int? = null
    var contentHeight: Int? = null

    fun getAppearances2(): List<IntrinsicHeight> = appearances

    /** Collapsed (4) is the state in which the sheet rests on its current appearance. */
    fun isCollapsed(state: Int): Boolean = state == 4

    /**
     * Set by layoutSheet to the measured sheet height; while it is null, createMetrics returns
     * null, so updateForTop and snapToNearest return without doing anything.
     */
    var peekHeight: Int? = null
    /**
     * Recorded by snapToAppearance; updateForTop measures its overshoot percent from lastTop,
     * falling back to the parent height.
     */
    private var lastTop: Int? = null
    /**
     * Handed by updateForTop to applyClampedHeight as the starting height, in place of a preferred
     * height.
     */
    private var lastHeight: Int? = null
    var pendingLayout: Boolean = false
    @JvmField var pendingAppearance: IntrinsicHeight? = null
    /**
     * The appearance the sheet rests on or moves from; updateForTop may replace it with a
     * neighbouring appearance while the sheet moves.
     */
    @JvmField var currentAppearance: IntrinsicHeight? = null

    /**
     * Replacing the list asks the sheet view to lay out again, if the view is still referenced.
     */
    var appearances by observableValue<List<IntrinsicHeight>>(listOf()) {
        getViewRef()?.get()?.requestLayout()
    }

    /**
     * Assigning a notification forwards it to each listener of the behavior, as an appearance
     * change for Idle or a slide for Moving.
     */
    private var appearanceNotification by observableValue<AppearanceNotification?>(null) {
        val invoker: (SquireBottomSheetBehavior.AppearanceListener) -> Unit = when (it) {
            is AppearanceNotification.Idle -> { l -> l.onAppearanceChanged(it.appearance, it.stillMoving) }
            is AppearanceNotification.Moving -> { l -> l.onAppearanceSlide(it.from, it.to, it.percent) }
            null -> return@observableValue
        }
        for (listener in behavior.listeners) {
            invoker(listener)
        }
    }

    /**
     * Sizes the sheet to the appearance's preferred height and records an Idle notification. A
     * layout is requested only when the new notification differs from the stored one and the
     * behavior is not in state 1 or 2.
     */
    fun updateAppearance(appearance: IntrinsicHeight, layoutInfo: LayoutInfo, currentTop: Int) {
        val newState = AppearanceNotification.Idle(appearance, isMoving(behavior.state))
        // With all three heights equal, applyClampedHeight yields max(preferred, currentTop): a
        // preferred height of 400 and a top of 450 give 450, and a currentTop of 0 gives the
        // preferred height.
        applyClampedHeight(
            appearance.getPreferredHeight(layoutInfo),
            appearance.getPreferredHeight(layoutInfo),
            appearance.getPreferredHeight(layoutInfo),
            currentTop,
            appearanceNotification != newState && newState.stillMoving.not()
        )
        // Assigned after sizing, so listeners hear of the Idle state once the height is already
        // set.
        appearanceNotification = newState
    }

    fun snapToAppearance(
        appearance: IntrinsicHeight,
        layoutInfo: LayoutInfo,
        nestedScrollingChild: T,
        hideAndShow: Boolean?,
    ) {
        // While the reference is cleared, applyClampedHeight and the appearances observer find no
        // view and return early; it is restored before updateForTop runs.
        val ref = getViewRef()
        setViewRef(null)
        val minHeight = appearance.getMinHeight(layoutInfo)
        // The expanded offset comes from the largest minimum height among all appearances and the
        // collapsed offset from the smallest; with no appearances both fall back to the target's
        // own minimum height. E.g. parent 2000 and minimum heights 300 and 1200 give
        // expandedOffset 800 and collapsedOffset 1700.
        val maxHeight = appearances.maxOfOrNull { it.getMinHeight(layoutInfo) } ?: minHeight
        val minHeight2 = appearances.minOfOrNull { it.getMinHeight(layoutInfo) } ?: minHeight
        behavior.setDraggable(false)
        val parentHeight = behavior.parentHeight
        behavior.expandedOffset = parentHeight - maxHeight
        behavior.collapsedOffset = parentHeight - minHeight2
        behavior.setTopOffset(minHeight, false)
        // State 1 is left alone; any other state becomes the collapsed state 4.
        if (behavior.state != 1) {
            behavior.setState(4)
        }
        setViewRef(ref)
        behavior.stableOffset = behavior.expandedOffset
        behavior.recalculateOffsets()
        // Taken after the offsets are applied, so later updateForTop calls measure movement and
        // starting height from this snapped position.
        lastTop = nestedScrollingChild.top
        lastHeight = findRootView(nestedScrollingChild).height
        // dispatchTransition passes null for state 1, so no settle happens there, and true or
        // false for states 3 and 4.
        if (hideAndShow != null) {
            behavior.settleTo(nestedScrollingChild, 4, hideAndShow)
        }
        // In state 2 the height is not recomputed here; in any other state it is synced to the
        // current top.
        if (behavior.state != 2) {
            updateForTop(nestedScrollingChild.top)
        }
    }

    /**
     * Combines the behavior's parent height and insets with peekHeight; returns null until both
     * exist.
     */
    fun createMetrics(): LayoutInfo? {
        val info = createBehaviorInfo()
            ?: return null
        val height = peekHeight
        if (height == null) {
            return null
        }
        return LayoutInfo(info.parentHeight, info.systemInsetsTop, info.systemInsetsBottom, height)
    }

    private fun findRootView(it: T): BottomSheetRootView {
        return it.getChildAt(0) as BottomSheetRootView
    }


    /**
     * Works out the sheet height, stores it in peekHeight and then measures the child through the
     * parent.
     */
    fun layoutSheet(
        parent: CoordinatorLayout,
        child: T,
        parentWidthSpec: Int,
        widthUsed: Int,
        parentHeightSpec: Int,
        heightUsed: Int,
        state: BehaviorInfo,
    ) {
        val parentWidthMeasureSpec = parentWidthSpec
        val parentHeightMeasureSpec = parentHeightSpec
        val behaviorInfo = state
        val headerView = findRootView(child)
        val weird = peekHeight
        // The stored peekHeight is reused only when it exists, the root view has no pending layout
        // and motionLayoutCheck is not true; anything else forces a new measurement.
        val needsMeasure = (weird != null && (!headerView.isLayoutRequested || headerView.motionLayoutCheck == true)).not()
        val categoribuja: Int?
        if (!needsMeasure) {
            categoribuja = weird
        } else {
            // hasChange starts true when nothing was measured before and turns true once the
            // container at index 1 has a pending layout; it is passed to each measureHeight call.
            var hasChange = weird == null
            val parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            // A zero parent height yields a height of 0 without measuring anything.
            if (parentHeight == 0) {
                categoribuja = 0
            } else {
                val visualAppearance = headerView.getChildAt(1) as ViewGroup
                val categorified0 =
                    if (visualAppearance.childCount == 0) {
                        0
                    } else {
                        visualAppearance.getChildAt(0).measureHeight(parentWidthMeasureSpec, parentHeight, hasChange)
                    }
                if (categorified0 == null) {
                    categoribuja = null
                } else {
                    // The part at index 0 gets only what the first part leaves: parent 2000 and a
                    // first result of 500 leave 1500, and a second result of 300 makes
                    // categoribuja 800.
                    val restOfParent = parentHeight - categorified0
                    hasChange = hasChange || visualAppearance.isLayoutRequested
                    val header = headerView.getChildAt(0) as ViewGroup
                    val categorified1 =
                        if (header.childCount == 0) {
                            0
                        } else {
                            header.getChildAt(0).measureHeight(parentWidthMeasureSpec, restOfParent, hasChange)
                        }
                    categoribuja = categorified1?.plus(categorified0)
                }
            }
        }
        // If measureHeight returned null for either part, nothing is stored and the child is not
        // measured.
        if (categoribuja == null) {
            return
        }
        // Content that fills the space between the insets is replaced by the current appearance's
        // preferred height, computed with the content height as the peek value. With parent 2000
        // and insets 50 and 100 the limit is 1850, so 1900 is replaced and 1800 is kept.
        val categorified =
            if (categoribuja >= behaviorInfo.parentHeight - behaviorInfo.systemInsetsBottom - behaviorInfo.systemInsetsTop) {
                val selectedAppearance = currentAppearance
                if (selectedAppearance != null) {
                    val metrics = LayoutInfo(behaviorInfo.parentHeight, behaviorInfo.systemInsetsTop, behaviorInfo.systemInsetsBottom, categoribuja)
                    selectedAppearance.getPreferredHeight(metrics)
                } else {
                    categoribuja
                }
            } else {
                categoribuja
            }
        this.peekHeight = categorified
        // The height is pushed directly when the measurement changes or while the top is at or
        // below the parent's bottom edge.
        if (weird != categorified || child.top >= behaviorInfo.parentHeight) {
            findRootView(child).setSheetHeight(categorified)
        }
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    /**
     * Always settles toward state 4.
     */
    fun onFlingSettle(target: View, velocityY: Float): Boolean {
        return settleToTop(target, velocityY, 4)
    }

    /**
     * Turns a top offset into the visible height and handles four cases: an exact match with some
     * appearance's minimum height, the current appearance's own height, a height outside every
     * appearance or beside a single one, or a height between two appearances.
     */
    fun updateForTop(top: Int) {
        val currentAppearance = this.currentAppearance ?: return
        if (this.appearances.isEmpty()) {
            return
        }
        val metrics = createMetrics() ?: return
        val actualTop = metrics.parentHeight - top
        val currentHeight = currentAppearance.getMinHeight(metrics)
        val appearances = this.appearances.let {
            // Under fitToContents the default strategy takes no part in matching.
            if (behavior.fitToContents) {
                it.minus(LayoutStrategies.defaultStrategy)
            } else {
                it
            }
        }
        // Each distinct appearance becomes one entry keyed by itself; the entries are then sorted
        // by ascending height.
        val map = appearances.associateWith { it.getMinHeight(metrics) }
        val sortedAppearances = map.entries.sortedWith(ValueComparator())
        val exactMatch = sortedAppearances.firstOrNull { it.value == actualTop }
        when {
            exactMatch != null -> {
                val appearance = exactMatch.key
                if (currentAppearance == appearance) {
                    updateAppearance(currentAppearance, metrics, actualTop)
                } else {
                    applyClampedHeight(lastHeight ?: appearance.getPreferredHeight(metrics), appearance.getPreferredHeight(metrics), currentAppearance.getPreferredHeight(metrics), actualTop, false)
                    // Landing exactly on another appearance is reported as movement from it toward
                    // the current one at 0 percent, and currentAppearance is left unchanged.
                    appearanceNotification = AppearanceNotification.Moving(appearance, currentAppearance, 0f)
                }
            }
            // Reached only when the current appearance's height matches but no listed appearance
            // does, e.g. when fitToContents removed it as the default strategy.
            currentHeight == actualTop -> {
                this.currentAppearance = currentAppearance
                updateAppearance(currentAppearance, metrics, actualTop)
            }
            // Outside the range, or with a single appearance, the move is reported from
            // unsupportedStrategy; percent is the distance from lastTop divided by the current
            // minimum height, e.g. top 900, lastTop 1000 and height 500 give 0.2.
            actualTop > sortedAppearances.last().value || actualTop < sortedAppearances.first().value || sortedAppearances.size == 1 -> {
                val relevantTop = lastTop ?: metrics.parentHeight
                val percent = abs((abs(top - relevantTop).toFloat() / currentHeight))
                applyClampedHeight(lastHeight ?: currentAppearance.getPreferredHeight(metrics), currentAppearance.getPreferredHeight(metrics), currentAppearance.getPreferredHeight(metrics), actualTop, false)
                appearanceNotification = AppearanceNotification.Moving(
                    LayoutStrategies.unsupportedStrategy,
                    currentAppearance,
                    percent
                )
            }
            sortedAppearances.size >= 2 -> {
                // The height now lies strictly between the smallest and largest values, so both
                // searches find an entry. "lower" is always the neighbour on the current height's
                // side: the tallest below when rising, the shortest above when falling.
                val (lowerAppearance, lowerHeight) = if (actualTop > currentHeight) {
                    sortedAppearances.last { actualTop > it.value }
                } else {
                    sortedAppearances.first { actualTop < it.value }
                }
                val (higherAppearance, higherHeight) = if (actualTop > currentHeight) {
                    sortedAppearances.first { actualTop < it.value }
                } else {
                    sortedAppearances.last { actualTop > it.value }
                }
                if (lowerAppearance != this.currentAppearance) {
                    this.currentAppearance = lowerAppearance
                }
                // E.g. heights 300 and 800 with a visible height of 425, rising from 300, give
                // (425 - 300) / (800 - 300) = 0.25.
                val percent = ((actualTop - lowerHeight).toFloat() / (higherHeight - lowerHeight)).absoluteValue
                applyClampedHeight(lastHeight ?: lowerAppearance.getPreferredHeight(metrics), lowerAppearance.getPreferredHeight(metrics), higherAppearance.getPreferredHeight(metrics), actualTop, false)
                appearanceNotification = AppearanceNotification.Moving(
                    lowerAppearance,
                    higherAppearance,
                    percent
                )
            }
        }
    }

    /**
     * Compares entries by height alone; sortedWith is stable, so ties keep their list order.
     */
    private class ValueComparator : Comparator<Map.Entry<IntrinsicHeight, Int>> {

        override fun compare(o1: Map.Entry<IntrinsicHeight, Int>, o2: Map.Entry<IntrinsicHeight, Int>): Int {
            return compareValues(o1.value, o2.value)
        }

    }

    /**
     * Projects the top forward by 0.05 of the velocity, so top 1000 and velocity -2000 give 900,
     * then converts it to a visible height for snapToNearest.
     */
    fun settleToTop(view: View, velocityY: Float, state: Int): Boolean {
        val currentTop = (view.top + velocityY * 0.05f).roundToInt()
        val top = behavior.parentHeight - currentTop
        val appearances = this.appearances.let {
            // This exclusion keeps a fling from reaching the hide branch in snapToNearest while
            // fitToContents is set.
            if (behavior.fitToContents) {
                it.minus(LayoutStrategies.defaultStrategy)
            } else {
                it
            }
        }
        snapToNearest(appearances, top, state, null)
        // Reports whether the snap left the behavior in state 2.
        return behavior.state == 2
    }

    /**
     * Uses the given child, or the referenced sheet view if there is none, and returns when
     * neither exists.
     */
    fun dispatchTransition(nearest: IntrinsicHeight, metrics: LayoutInfo, state: Int, nestedScrollingChild: ViewGroup?) {
        val it = nestedScrollingChild ?: getViewRef()?.get() ?: return
        when (state) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                // Set before the snap so that updateForTop inside snapToAppearance measures
                // against the target, and set again afterwards because updateForTop may move it to
                // a neighbour.
                currentAppearance = nearest
                snapToAppearance(nearest, metrics, it as T, null)
                currentAppearance = nearest
            }
            2 -> {
                currentAppearance = nearest
                // State 2 defers the snap: the posted runnable later replays this transition as
                // state 3 on the same view.
                it.post(AppearanceRunnable(nearest, this, metrics, it))
            }
            3 -> {
                currentAppearance = nearest
                snapToAppearance(nearest, metrics, it as T, true)
                currentAppearance = nearest
            }
            4 -> {
                currentAppearance = nearest
                snapToAppearance(nearest, metrics, it as T, false)
                currentAppearance = nearest
            }
            else -> {}
        }
    }


    /**
     * targetTop is compared with minimum heights, so callers pass a visible height.
     */
    fun snapToNearest(appearances: List<IntrinsicHeight>, targetTop: Int, mode: Int, child: ViewGroup?) {
        val metrics = targetTop
        val state = mode
        val nestedScrollingChild = child
        val info = createMetrics() ?: return
        // In state 2 the current appearance's distance is scaled by 0.40 and rounded: distances
        // 100 for it and 50 for another become 40 and 50, so the current one is kept.
        val selected = currentAppearance != null && state == 2
        val nearest = appearances.minByOrNull {
            val diff = abs(it.getMinHeight(info) - metrics)
            if (selected) {
                if (it == currentAppearance) {
                    (diff * 0.40).roundToInt()
                } else {
                    diff
                }
            } else {
                diff
            }
        }
        // An empty list clears currentAppearance, and choosing the default strategy hides the
        // sheet rather than snapping to it.
        if (nearest == null) {
            currentAppearance = null
        } else {
            if (nearest == LayoutStrategies.defaultStrategy) {
                behavior.hideBottomSheet()
            } else {
                dispatchTransition(nearest, info, state, nestedScrollingChild)
            }
        }
    }

    /**
     * Bounds the sheet height using a starting height, two appearance heights and the visible
     * height latestTop, then sets it on the root view; a latestTop of 0 takes height directly, and
     * with no view nothing happens.
     */
    private fun applyClampedHeight(
        current: Int,
        currentHeight: Int,
        height: Int,
        latestTop: Int,
        orThrowError: Boolean
    ) {
        val view = getViewRef()?.get() ?: return
        val newHeight = if (latestTop == 0) height else {
            if (current == currentHeight && current == height) {
                max(currentHeight, latestTop)
            } else if (currentHeight == height) {
                if (current > height) {
                    min(max(current, currentHeight), latestTop)
                } else {
                    max(min(current, currentHeight), latestTop)
                }
            } else {
                // latestTop is clamped against the start and currentHeight, then bounded by
                // height: start 300, currentHeight 300, height 800 and latestTop 1000 give
                // min(1000, 800) = 800.
                if (currentHeight > height) {
                    max(min(max(current, currentHeight), latestTop), height)
                } else {
                    min(max(min(current, currentHeight), latestTop), height)
                }
            }
        }
        findRootView(view).setSheetHeight(newHeight)
        // Only updateAppearance can pass true, which asks the root view for a new layout.
        if (orThrowError) {
            findRootView(view).requestLayout()
        }
    }

    /**
     * Carries the target and its view so that the posted run can replay dispatchTransition as
     * state 3.
     */
    private class AppearanceRunnable(
        private val nearest: IntrinsicHeight,
        private val appearanceController: BottomSheetAppearanceController<*>,
        private val metrics: LayoutInfo,
        private val last: ViewGroup
    ) : Runnable {
        override fun run() {
            appearanceController.dispatchTransition(nearest, metrics, 3, last)
        }
    }

    /**
     * States 1 and 2 count as moving; in updateAppearance they suppress the layout request.
     */
    private fun isMoving(state: Int): Boolean {
        return state == 1 || state == 2
    }

    /**
     * The parent height and system insets from the behavior's info factory; createMetrics adds
     * peekHeight to these to build a LayoutInfo.
     */
    data class BehaviorInfo(
        val parentHeight: Int,
        val systemInsetsTop: Int,
        val systemInsetsBottom: Int
    )
}
