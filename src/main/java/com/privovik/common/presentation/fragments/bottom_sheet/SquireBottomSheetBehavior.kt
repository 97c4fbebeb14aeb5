/*
 * Extends MaterialBottomSheetBehavior so the sheet can snap between IntrinsicHeight appearances
 * held by a lazily built BottomSheetAppearanceController. With a non-empty appearance list,
 * onMeasureChild lays the sheet out through the controller, and either dispatches a pending
 * appearance or snaps to the nearest one. Releases, flings and nested scrolls settle through the
 * controller, and expanded or half-expanded requests become collapsed; with an empty list the base
 * behavior runs. scrimInfo drives scrim color, slide offset and draggability. setAllAppearances
 * must come before setCurrentAppearance, and postponeEnterTransition works with collapseOnInsets
 * to hold back a hidden sheet.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.content.Context
import android.os.Parcelable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import app.layout.IntrinsicHeight
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.material.SheetDragHelper
import ui.scrim.ScrimInfo
import app.bottomsheet.BottomSheetAppearanceController
import money.LifecycleVarDelegatesKt.observableValue
import app.ui.bottomsheet.BottomSheetAnimator
import androidx.core.view.GestureDetectorCompat as GestureHelper
import com.privovik.common.logging.ErrorReporter

/**
 * Wraps main behavior of BottomSheet
 */
open class SquireBottomSheetBehavior<V : ViewGroup>(context: Context) : MaterialBottomSheetBehavior<V>() {

    interface AppearanceListener {

        fun onAppearanceChanged(appearance: IntrinsicHeight, bouncing: Boolean)

        fun onAppearanceSlide(
            currentAppearance: IntrinsicHeight,
            nextAppearance: IntrinsicHeight,
            slideProgress: Float
        )
    }

    companion object {

        /** Read by the Java reference getter/setter only to make sure the class is initialised. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()

        /**
         * Returns null while parentHeight is not positive (for example 0 before the first measure)
         * or either inset is negative; postponeEnterTransition uses that null to wait for window
         * insets before collapsing.
         */
        fun SquireBottomSheetBehavior<*>.createControllerState(): BottomSheetAppearanceController.BehaviorInfo? {
            if (parentHeight <= 0) {
                return null
            }

            if (systemInsetsTop < 0 || systemInsetsBottom < 0) {
                return null
            }

            return BottomSheetAppearanceController.BehaviorInfo(
                parentHeight = parentHeight,
                systemInsetsTop = systemInsetsTop,
                systemInsetsBottom = systemInsetsBottom
            )
        }
    }

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so no lock guards its creation.
     * onMeasureChild calls behaviorInfoFactory() and skips appearance layout when it returns null.
     */
    val controller: BottomSheetAppearanceController<V> by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetAppearanceController(
            behavior = this,
            viewRefGetter = BehaviorRefGetter(this as SquireBottomSheetBehavior<ViewGroup>),
            viewRefSetter = BehaviorRefSetter(this as SquireBottomSheetBehavior<ViewGroup>),
            behaviorInfoFactory = BehaviorComputer(this as SquireBottomSheetBehavior<ViewGroup>)
        )
    }

    /**
     * Collapses the hidden sheet on the next window insets when it could not be measured before
     */
    var collapseOnInsets = false

    val listeners: MutableSet<AppearanceListener> = linkedSetOf()

    private val gestureHelper = GestureHelper(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true marks the down as consumed, so onTouchEvent can report it handled and the
        // rest of the gesture keeps arriving here.
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Only taps that reach this detector count, and onTouchEvent limits those to touches
            // outside a draggable sheet.
            if (tapToHide) hideBottomSheet()

            return true
        }
    })

    /**
     * Clears collapseOnInsets first, so each new value cancels an earlier wait. On release (value
     * false) of a hidden sheet with appearances, a relayout lets onMeasureChild dispatch the
     * pending appearance it held back. Without appearances, the sheet collapses at once if
     * createControllerState succeeds; otherwise collapseOnInsets makes onApplyWindowInsets
     * collapse it later.
     */
    internal var postponeEnterTransition: Boolean by observableValue(false) {
        collapseOnInsets = false

        if (!it && state == STATE_HIDDEN) {

            if (hasAppearances()) {
                // Calculates metrics using this object; re-layout to update values and view.
                viewRef?.get()?.requestLayout()
            } else {

                val state = createControllerState()
                if (state == null) {

                    collapseOnInsets = true
                } else {
                    setState(STATE_COLLAPSED)
                }
            }
        }
    }

    /**
     * Each change requests a layout of the attached sheet view.
     */
    var scrimInfo: ScrimInfo? by observableValue<ScrimInfo?>(null) {
        viewRef?.get()?.requestLayout()
    }

    /** The scrim the sheet lays over the screen below it (the same value as [scrimInfo]). */
    var appearance: ScrimInfo?
        get() = scrimInfo
        set(value) {
            scrimInfo = value
        }

    /**
     * setHideableInternal already runs its override here, and its hasAppearances call creates the
     * controller.
     */
    init {
        maximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        gestureInsetBottomIgnored = true
        setHideableInternal(true)
        setPeekHeight(-1, false)
        setFitToContents(true)
        setState(STATE_HIDDEN)
    }

    /**
     * With fit to contents, the offset is kept between the min and max offsets.
     */
    override fun getCollapsedOffset(): Int {
        if (fitToContents) {
            val bottomPadding = systemInsetsBottom
            // Example: parentHeight 2000, systemInsetsBottom 80, minOffset 600, maxOffset 1800 gives
            // 1920, clamped to 1800. If minOffset exceeds maxOffset, maxOffset wins.
            val result = (parentHeight - bottomPadding).coerceAtLeast(minOffset)
                .coerceAtMost(maxOffset)
            return result
        } else {
            return super.getCollapsedOffset()
        }
    }

    override fun createDragHelper(parent: CoordinatorLayout, dragCallback: SheetDragHelper.DragCallback): SheetDragHelper {
        return BottomSheetAnimator(parent, dragCallback)
    }

    /**
     * When scrimInfo is null the fallback reads getSlideOffset, which is then 0f, so the sheet is
     * not draggable and touches outside it are not intercepted.
     */
    override fun isSheetDraggable(parent: CoordinatorLayout, child: V): Boolean {

        val sheetDraggable = scrimInfo?.blocksInteractionBelow

        val draggable = sheetDraggable ?: (getSlideOffset(parent, child) > 0)
        return draggable
    }

    override fun onStateChangedInternal(oldState: Int) {

        // The controller sees the view's current top before the base state handling runs.
        viewRef?.get()?.let { controller.updateForTop(it.top) }
        super.onStateChangedInternal(oldState)
    }

    override fun getMaxHeight(): Int {
        // With a current appearance this returns appearanceMaxHeight, which onMeasureChild sets to
        // parentHeight when no metrics can be made.
        val maxHeight = if (controller.currentAppearance == null) {
            moveUpToState
        } else {
            appearanceMaxHeight
        }

        return maxHeight
    }

    /**
     * Used as max height while an appearance is set
     */
    var appearanceMaxHeight = 0

    override fun onViewDragStarted(child: View, pointerId: Int) {
        super.onViewDragStarted(child, pointerId)

        if (!hasAppearances()) {
            return
        }

        controller.updateForTop(child.top)
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        /**
         * when user manually drags bottom sheet and release it
         */
        if (hasAppearances()) {
            // The controller gets the vertical velocity and STATE_EXPANDED, and the base release
            // logic is skipped.
            controller.settleToTop(releasedChild, yvel, STATE_EXPANDED)
        } else {
            super.onViewReleased(releasedChild, xvel, yvel)
        }
    }

    override fun setHideableInternal(hideable: Boolean) {
        // The flag is always stored; the rest runs only with appearances while the sheet is being
        // dragged.
        this.hideable = hideable

        if (!hasAppearances()) {
            return
        }

        if (state != STATE_DRAGGING) {
            return
        }

        /**
         * settling on COLLAPSED to appearance
         */
        viewRef?.get()?.let { view ->
            controller.onFlingSettle(view, 0f)
        }

        // Stops the running drag, reporting the last scroller position when it was settling
        viewDragHelper?.let { helper ->
            helper.cancel()
            // In the settling case, abortAnimation jumps the scroller to its final position and
            // the jump is reported as a position change; currY 900 with final 1200 reports dy 300.
            if (helper.dragState == 2) {
                val oldX = helper.scroller.currX
                val oldY = helper.scroller.currY
                helper.scroller.abortAnimation()
                val newX = helper.scroller.currX
                val newY = helper.scroller.currY
                helper.callback.onViewPositionChanged(helper.capturedView, newX, newY, newX - oldX, newY - oldY)
            }
            helper.setDragState(0)
        }
    }

    override fun setStateInternal(state: Int) {
        /**
         * With appearances, expanded states settle to collapsed.
         */

        if (hasAppearances() && (state == STATE_EXPANDED || state == STATE_HALF_EXPANDED)) {
            // Example: requesting STATE_HALF_EXPANDED with appearances hands STATE_COLLAPSED to
            // the base; without appearances every state passes through.
            super.setStateInternal(STATE_COLLAPSED)
        } else {
            super.setStateInternal(state)
        }
    }

    override fun getScrimColor(parent: CoordinatorLayout, child: V): Int {

        // Falls back to black when scrimInfo or its color is null; the color is resolved against
        // the parent's context.
        val appearanceColor = scrimInfo
            ?.color?.resolveColor(parent.context)

        return appearanceColor ?: android.graphics.Color.BLACK
    }

    override fun getSlideOffset(parent: CoordinatorLayout, child: V): Float {
        // The offset is the scrim opacity regardless of where the sheet sits.
        return scrimInfo?.opacity ?: 0f
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // shouldInterceptTouch is asked only when the base declines.
        return super.onInterceptTouchEvent(parent, child, event) || shouldInterceptTouch(parent, child, event)
    }

    /**
     * Coordinates are truncated to Int; a tap at y 200 with the sheet's top at 900 lies outside,
     * so this returns true when the sheet is draggable.
     */
    fun shouldInterceptTouch(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return isSheetDraggable(parent, child) &&
                !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // The detector only sees events the base class did not handle that fall outside the sheet.
        // The detector sees the events through the compat detector's onTouchEvent.
        return super.onTouchEvent(parent, child, event) ||
                shouldInterceptTouch(parent, child, event) &&
                gestureHelper.onTouchEvent(event)
    }

    /**
     * Drops the view reference and drag helper and clears the controller's cached peek, expanded
     * and content heights, so nothing measured for an earlier view carries over.
     */
    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        viewRef = null
        viewDragHelper = null
        val controller = controller
        controller.peekHeight = null
        controller.expandedHeight = null
        controller.contentHeight = null
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        super.onApplyWindowInsets(insets)

        // collapseOnInsets is consumed only without appearances: a hidden sheet collapses and the
        // flag clears, while with appearances the flag stays as it is.
        if (!hasAppearances()) {
            if (collapseOnInsets && state == STATE_HIDDEN) {
                setState(STATE_COLLAPSED)
            }
            collapseOnInsets = false
        }
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: V,
        parentWidthSpec: Int,
        widthUsed: Int,
        parentHeightSpec: Int,
        heightUsed: Int
    ): Boolean {

        val sizeWid = View.MeasureSpec.getMode(parentWidthSpec)
        val sizeHei = View.MeasureSpec.getMode(parentHeightSpec)

        /**
         * Save this to state to calculate appearance
         */
        if (sizeWid != View.MeasureSpec.UNSPECIFIED && sizeHei != View.MeasureSpec.UNSPECIFIED) {
            // Only bounded specs (EXACTLY or AT_MOST) update the stored parent size; an
            // UNSPECIFIED spec keeps the previous values. Example: height spec AT_MOST 2000 sets
            // parentHeight to 2000.
            parentWidth = View.MeasureSpec.getSize(parentWidthSpec)
            parentHeight = View.MeasureSpec.getSize(parentHeightSpec)
        }

        // Returning false lets CoordinatorLayout measure the child itself. That happens when
        // behaviorInfoFactory() returns null, when no pending or current appearance exists, or
        // when the sheet is hidden with only a current appearance.
        var handled = false
        val controller = controller
        controller.behaviorInfoFactory()?.let { info ->
            if (controller.pendingAppearance != null) {

                controller.layoutSheet(
                    parent = parent,
                    child = child,
                    parentWidthSpec = parentWidthSpec,
                    widthUsed = widthUsed,
                    parentHeightSpec = parentHeightSpec,
                    heightUsed = heightUsed,
                    state = info
                )

                val metrics = controller.createMetrics()

                // Without metrics the sheet falls back to parent-height limits: skip-collapsed
                // off, lastStableOffset and appearanceMaxHeight equal to parentHeight, and a peek
                // of 0.
                if (metrics == null) {

                    // Layout hack
                    controller.behavior.setSkipCollapsed(false)
                    controller.behavior.lastStableOffset = controller.behavior.parentHeight
                    controller.behavior.appearanceMaxHeight = controller.behavior.lastStableOffset
                    controller.behavior.setPeekHeight(0, false)
                } else {

                    // While postponed, the pending appearance is neither dispatched nor cleared,
                    // and pendingLayout keeps its value. The mode passed is 1 after a restore set
                    // pendingLayout, otherwise 2.
                    if (!controller.behavior.postponeEnterTransition) {
                        val pendingAppearance = controller.pendingAppearance!!
                        controller.dispatchTransition(
                            pendingAppearance,
                            metrics,
                            if (controller.pendingLayout) 1 else 2,
                            child
                        )

                        controller.pendingLayout = false
                    }
                }

                handled = true
            } else if (controller.currentAppearance != null) {
                // Layout the bottom sheet dragging appearances to the intended position.
                val curState = controller.behavior.state
                if (curState != STATE_HIDDEN) {
                    val oldPeekHeight = controller.peekHeight

                    controller.layoutSheet(
                        parent = parent,
                        child = child,
                        parentWidthSpec = parentWidthSpec,
                        widthUsed = widthUsed,
                        parentHeightSpec = parentHeightSpec,
                        heightUsed = heightUsed,
                        state = info
                    )

                    val metrics = controller.createMetrics()

                    if (metrics == null) {

                        // Layout hack
                        controller.behavior.setSkipCollapsed(false)
                        controller.behavior.lastStableOffset = controller.behavior.parentHeight
                        controller.behavior.appearanceMaxHeight = controller.behavior.lastStableOffset
                        controller.behavior.setPeekHeight(0, false)
                    } else {

                        // Snaps only when not collapsed or when the peek height changed. A
                        // collapsed sheet snaps back to its current appearance alone; otherwise
                        // the nearest of all appearances is chosen.
                        if (!controller.isCollapsed(curState) || oldPeekHeight != controller.peekHeight) {

                            // Example: parentHeight 2000 and calculateMinOffset 700 give a target
                            // top of 1300.
                            val topOfCollapsedSheet = info.parentHeight - controller.behavior.calculateMinOffset(child, 0)

                            val options = if (controller.isCollapsed(curState)) {
                                listOf(controller.currentAppearance!!)
                            } else {
                                controller.getAppearances2()
                            }

                            controller.snapToNearest(
                                appearances = options,
                                targetTop = topOfCollapsedSheet,
                                mode = 2,
                                child = child,
                            )
                        }

                        // Cleared once metrics exist, even when no snap happened.
                        controller.pendingLayout = false
                    }

                    handled = true
                }
            }
        }

        return handled
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {

        // The flag is cleared here, so onStopNestedScroll does not settle a gesture that already
        // ended in a fling.
        if (hasAppearances() && nestedScrollingChildRef?.get() == target && nestedScrollFlag) {
            nestedScrollFlag = false

            // The base fling runs but its result is ignored; the controller settles with the
            // vertical velocity negated.
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)

            return controller.onFlingSettle(child, -velocityY)

        } else {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, parcelable: Parcelable) {

        // save state before onRestoreInstanceState, or will be overridden

        val savedState = state

        super.onRestoreInstanceState(parent, child, parcelable)

        // Makes the next appearance dispatch in onMeasureChild use mode 1.
        controller.pendingLayout = true

        /**
         * To reset states
         */
        setState(savedState)
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable {

        saveFlags = 0

        return MaterialBottomSheetBehavior.SavedState(View.BaseSavedState.EMPTY_STATE, this)
    }

    override fun onStopNestedScroll(parent: CoordinatorLayout, child: V, target: View, type: Int) {
        // Same guard as onNestedPreFling; when it matches, the controller settles with zero
        // velocity and the base stop handling is skipped.
        if (hasAppearances() && nestedScrollingChildRef?.get() == target && nestedScrollFlag) {
            nestedScrollFlag = false

            controller.onFlingSettle(child, 0f)
            return
        }

        super.onStopNestedScroll(parent, child, target, type)
    }

    override fun calculateHalfExpandedOffset() {
        // The half-expanded position is pinned to lastStableOffset, so no ratio is computed here.
        halfExpandedOffset = lastStableOffset
    }

    /** Postpones (or lets go of) the sheet's entry until the screen's enter transition may start. */
    fun setPostponeEnterTransitionState(postpone: Boolean) {
        postponeEnterTransition = postpone
    }

    fun hasAppearances() = controller.getAppearances2().isNotEmpty()

    /**
     * Clears the postponement, the insets wait and the current appearance, but keeps the
     * appearance list. An attached sheet that is already hidden only gets a drag start reported,
     * with the state as pointer id; with no attached view the method returns.
     */
    fun hideBottomSheet() {
        postponeEnterTransition = false
        collapseOnInsets = false

        setCurrentAppearance(null)
        setFitToContents(true)

        val targetView: ViewGroup?

        if (state == STATE_HIDDEN) {
            targetView = viewRef?.get() ?: return
            onViewDragStarted(targetView, state)
        } else {
            setState(STATE_HIDDEN)
        }
    }

    fun setAllAppearances(value: List<IntrinsicHeight>) {
        // Replaces the list only; current and pending appearances are left as they are.
        controller.appearances = value
    }

    fun setBottomSheetAppearance(bottomSheetAppearance: IntrinsicHeight) {
        // The list is set first because setCurrentAppearance ignores, with a warning, an
        // appearance that is not in it.
        setAllAppearances(listOf(bottomSheetAppearance))
        setCurrentAppearance(bottomSheetAppearance)
    }

    /**
     * Null clears both pending and current, and an appearance outside the list only logs a
     * warning. Otherwise the appearance becomes pending and the attached sheet is laid out again.
     * If it already is the current one, pending stays null and no layout is requested.
     */
    fun setCurrentAppearance(appearance: IntrinsicHeight?) {
        with(controller) {
            if (appearance == null) {

                pendingAppearance = null
                currentAppearance = null
            } else if (appearance !in getAppearances2()) {

                ErrorReporter.logger.logWarning("current appearance is not a part of all appearances")
            } else {

                pendingAppearance = null
                if (currentAppearance != appearance) {

                    pendingAppearance = appearance

                    val bottomSheet = viewRefGetter()?.get()
                    if (bottomSheet != null) {
                        bottomSheet.requestLayout()
                    }
                }
            }
        }
    }

    override fun onDetachedFromLayoutParams() {
        val controller = controller
        controller.peekHeight = null
        controller.expandedHeight = null
        controller.contentHeight = null
        viewRef = null
        viewDragHelper = null
    }
}
