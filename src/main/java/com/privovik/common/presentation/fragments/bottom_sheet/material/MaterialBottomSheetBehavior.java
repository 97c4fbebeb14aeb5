/*
 * Places a sheet child inside a CoordinatorLayout and moves it between resting states (collapsed,
 * half-expanded, expanded, hidden) through the transient states dragging and settling. Each layout
 * records the parent and child sizes, derives the top offset of every resting state, and puts the
 * child at the offset of the current state. Touches go to a SheetDragHelper through dragCallback;
 * on release onViewReleased picks a target state, and startSettling animates there, with
 * SettleRunnable stepping each frame until setStateInternal records the new state, calls the
 * subclass hook and notifies the callbacks. Nested scrolls from the first nested-scrolling
 * descendant move the sheet directly and settle in onStopNestedScroll. Before the first layout,
 * setters and setState only store values.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's fork of material's BottomSheetBehavior: the same states and sheet gestures, with its
 * offsets, references and hooks open to subclasses (SquireBottomSheetBehavior lays the sheet out
 * on "appearances" through them), and with its own drag helper ({@link #createDragHelper}).
 */
public class MaterialBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /** Callback for monitoring events about bottom sheets. */
    public abstract static class BottomSheetCallback {
        /**
         * Receives one of the STATE_ values; setStateInternal calls it only when the state really
         * changes and the sheet view is still referenced.
         */
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        /**
         * The offset from dispatchOnSlide is 0 at the collapsed top and 1 at the expanded top, and
         * it is negative below collapsed, reaching -1 at the parent's bottom.
         */
        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * Dragging and settling are transient; the other four are resting states whose top comes from
     * getTopOffsetForState, and a restored sheet that was dragging or settling comes back
     * collapsed.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    /**
     * Passing PEEK_HEIGHT_AUTO to setPeekHeight switches to the peek height computed from the
     * parent's size.
     */
    public static final int PEEK_HEIGHT_AUTO = -1;
    public static final int SAVE_NONE = 0;
    public static final int SAVE_ALL = -1;

    /**
     * Used by shouldHide: the top is projected by a tenth of the velocity, and the sheet hides
     * when that projection lies more than half a peek height past the collapsed top.
     */
    private static final float HIDE_THRESHOLD = 0.5f;
    private static final float HIDE_FRICTION = 0.1f;

    /**
     * Starts collapsed; setState before the first layout may replace it, and onLayoutChild then
     * places the sheet at this state's top.
     */
    public int state = STATE_COLLAPSED;
    /**
     * Null until the first onLayoutChild and cleared again on attach and detach; being weak, it
     * does not keep the sheet view alive.
     */
    public WeakReference<V> viewRef;
    /**
     * Refreshed on every layout; nested scroll events whose target is not this view are ignored.
     */
    public WeakReference<View> nestedScrollingChildRef;
    /**
     * Built lazily by onLayoutChild through createDragHelper; while it is null, startSettling
     * moves the view at once instead of animating.
     */
    public SheetDragHelper viewDragHelper;
    /**
     * Holds no duplicates, and dispatch walks a copy, so a callback may add or remove callbacks
     * while being notified.
     */
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    /** Drawn behind the sheet when a subclass sets one; this class makes none. */
    public MaterialShapeDrawable materialShapeDrawable;

    /**
     * Sizes from the last layout; all offsets below are derived from them.
     */
    public int parentWidth;
    public int parentHeight;
    public int childHeight;
    /**
     * Filled by onApplyWindowInsets, at first layout and whenever new insets arrive.
     */
    public int systemInsetsTop;
    public int systemInsetsBottom;
    /**
     * Caps the velocity read by getYVelocity; the first layout fills it from ViewConfiguration
     * only if it is still zero.
     */
    public int maximumVelocity;
    /**
     * While false, the bottom system inset is added to a fixed peek height.
     */
    public boolean gestureInsetBottomIgnored;

    /**
     * While true, the expanded top is parentHeight - childHeight and half-expanded requests become
     * expanded.
     */
    public boolean fitToContents = true;
    public boolean hideable;
    public boolean skipCollapsed;
    public boolean draggable = true;
    /**
     * A fixed peek height, used only while peekHeightAuto is false; peekHeightMin is set to 64dp
     * on the first layout.
     */
    public int peekHeight;
    public boolean peekHeightAuto;
    public int peekHeightMin;

    /**
     * Offsets are top coordinates inside the parent, so a larger value puts the sheet lower;
     * expandedOffset is used only while fitToContents is false.
     */
    public int fitToContentsOffset;
    public int expandedOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    /** The top of the sheet in the last state it rested in. */
    public int lastStableOffset;
    /**
     * The share of the parent height left visible at half-expanded; 0.5 with a parent of 2000
     * gives a half-expanded top of 1000.
     */
    public float halfExpandedRatio = 0.5f;

    /** Set while a nested scroll moved the sheet; cleared when that scroll is settled. */
    public boolean nestedScrollFlag;
    /**
     * Its sign tells onStopNestedScroll the direction of the last nested step: positive means the
     * content was pushed upward.
     */
    public int lastNestedScrollDy;
    /** Which parts of the configuration {@link SavedState} keeps (state only, here). */
    public int saveFlags = SAVE_NONE;

    /**
     * Set when the sheet cannot be dragged or a gesture starts outside both the sheet and its
     * scrolling child; while set, onTouchEvent returns false and the helper is not asked to
     * intercept.
     */
    private boolean ignoreEvents;
    /**
     * True while a gesture began on the scrolling child; tryCaptureView then refuses, leaving the
     * movement to nested scrolling.
     */
    private boolean touchingScrollingChild;
    /**
     * Set only when a down lands on the scrolling child; getYVelocity reads this pointer.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * The y of the last down, compared with later moves against the touch slop.
     */
    private int initialY;
    private VelocityTracker velocityTracker;
    /**
     * Created once with the first view it settles and reused afterwards.
     */
    private SettleRunnable settleRunnable;

    /**
     * Reads no XML attributes; configuration goes through the setters and public fields.
     */
    public MaterialBottomSheetBehavior() {
    }

    // ----- hooks for subclasses -----

    /** The drag helper that moves the sheet; subclasses change its animation. */
    public SheetDragHelper createDragHelper(CoordinatorLayout parent, SheetDragHelper.DragCallback dragCallback) {
        // Subclasses may return their own helper; it must report drags and settling through
        // dragCallback for state changes to happen.
        return new SheetDragHelper(parent.getContext(), parent, dragCallback);
    }

    /** Whether a drag of the sheet may start. */
    public boolean isSheetDraggable(CoordinatorLayout parent, V child) {
        // Both intercept and touch handling require this and the draggable field to be true, so an
        // override can only forbid drags, not allow them while draggable is false.
        return draggable;
    }

    /** Called after the state changed from oldState to {@link #state}. */
    public void onStateChangedInternal(int oldState) {
    }

    /** The tallest the sheet may be measured. */
    public int getMaxHeight() {
        return getMoveUpToState();
    }

    /** The height between the top inset and the bottom of the parent. */
    public int getMoveUpToState() {
        // Clamped at zero; for example a parent of 2000 with a top inset of 80 gives 1920.
        return Math.max(0, parentHeight - systemInsetsTop);
    }

    /** How strongly the scrim behind the sheet shows, 0 for none. */
    public float getSlideOffset(CoordinatorLayout parent, V child) {
        // Returning 0 here makes CoordinatorLayout draw no scrim behind the sheet.
        return 0f;
    }

    @Override
    public float getScrimOpacity(@NonNull CoordinatorLayout parent, @NonNull V child) {
        // Routes the scrim opacity through the overridable getSlideOffset.
        return getSlideOffset(parent, child);
    }

    /** Receives the window insets of the sheet. */
    public void onApplyWindowInsets(WindowInsetsCompat insets) {
        // Only stores the insets; offsets that depend on them change at the next layout or
        // recalculateOffsets.
        systemInsetsTop = insets.getSystemWindowInsetTop();
        systemInsetsBottom = insets.getSystemWindowInsetBottom();
    }

    // ----- offsets -----

    public int getMinOffset() {
        return systemInsetsTop;
    }

    public int getMaxOffset() {
        // The top at which the sheet's bottom meets the parent's bottom, but never above the top
        // inset; a parent of 2000, a child of 2500 and an inset of 80 give max(-500, 80) = 80.
        return Math.max(parentHeight - childHeight, getMinOffset());
    }

    public int getExpandedOffset() {
        // With fitToContents this is the top from the last layout; otherwise a negative
        // expandedOffset is treated as 0.
        return fitToContents ? fitToContentsOffset : Math.max(expandedOffset, 0);
    }

    public int getStableOffset() {
        return lastStableOffset;
    }

    public void setStableOffset(int offset) {
        // Overwritten by the next setStateInternal to a resting state and by every layout outside
        // dragging or settling.
        lastStableOffset = offset;
    }

    private int calculatePeekHeight() {
        if (peekHeightAuto) {
            // Multiplying before dividing keeps precision: width 1080 and height 2000 give 1080 *
            // 9 / 16 = 607, so a peek of 1393, never below 64dp.
            return Math.max(peekHeightMin, parentHeight - parentWidth * 9 / 16);
        }
        // For example a peek of 200 with a bottom inset of 48 yields 248 unless the inset is
        // ignored.
        return gestureInsetBottomIgnored ? peekHeight : peekHeight + systemInsetsBottom;
    }

    /** The top of the sheet when collapsed. */
    public int getCollapsedOffset() {
        int peek = calculatePeekHeight();
        if (fitToContents) {
            // With fitToContents the collapsed top is never above the expanded top: parent 2000,
            // peek 248 and child 200 give max(1752, 1800) = 1800, so collapsed and expanded
            // coincide.
            return Math.max(parentHeight - peek, fitToContentsOffset);
        }
        return parentHeight - peek;
    }

    /** The height the collapsed sheet shows, plus extra. */
    public int calculateMinOffset(View child, int extra) {
        // For example a parent of 2000, a collapsed top of 1752 and extra 16 give 264.
        return parentHeight - collapsedOffset + extra;
    }

    public void calculateHalfExpandedOffset() {
        // The cast truncates; a ratio of 0.3 with a parent of 2000 gives 1400.
        halfExpandedOffset = (int) (parentHeight * (1 - halfExpandedRatio));
    }

    public void recalculateOffsets() {
        // Neither step moves the view; only the cached offsets change.
        collapsedOffset = getCollapsedOffset();
        calculateHalfExpandedOffset();
    }

    /**
     * Half-expanded and collapsed read cached fields, so they must be current; dragging, settling
     * and unknown values fall back to the collapsed top.
     */
    public int getTopOffsetForState(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return getExpandedOffset();
            case STATE_HALF_EXPANDED:
                return halfExpandedOffset;
            case STATE_HIDDEN:
                return parentHeight;
            default:
                return collapsedOffset;
        }
    }

    // ----- configuration -----

    public void setPeekHeight(int peekHeight, boolean animate) {
        // Any negative value other than PEEK_HEIGHT_AUTO becomes a peek of 0.
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            peekHeightAuto = true;
        } else {
            peekHeightAuto = false;
            this.peekHeight = Math.max(0, peekHeight);
        }
        updatePeekHeight(animate);
    }

    /** Makes the collapsed sheet show height pixels. */
    public void setTopOffset(int height, boolean animate) {
        setPeekHeight(height, animate);
    }

    private void updatePeekHeight(boolean animate) {
        // Before the first layout only the stored peek changes; the first layout uses it.
        V view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            return;
        }
        // The collapsed target changes in every state, but only a collapsed sheet is moved to it.
        collapsedOffset = getCollapsedOffset();
        if (state == STATE_COLLAPSED) {
            if (animate) {
                // Animates from the current top to the new collapsed top; with no helper yet the
                // view jumps.
                startSettling(view, STATE_COLLAPSED, false);
            } else {
                // The next onLayoutChild places the view at the new collapsed top.
                view.requestLayout();
            }
        }
    }

    public void setFitToContents(boolean fitToContents) {
        if (this.fitToContents == fitToContents) {
            return;
        }
        this.fitToContents = fitToContents;
        // After layout the collapsed top is recomputed with the fitToContentsOffset of the last
        // layout.
        if (viewRef != null) {
            collapsedOffset = getCollapsedOffset();
        }
        // Only the recorded state changes here; the view is not moved until a layout or settle
        // places it.
        setStateInternal(fitToContents && state == STATE_HALF_EXPANDED ? STATE_EXPANDED : state);
        updateAccessibilityActions();
    }

    public void setHideable(boolean hideable) {
        if (this.hideable != hideable) {
            // setHideableInternal only stores the flag, while updateHideableState also brings back
            // a hidden sheet.
            setHideableInternal(hideable);
            updateHideableState();
        }
    }

    public void setHideableInternal(boolean hideable) {
        this.hideable = hideable;
    }

    /** Whether the sheet may hide; with setHideableInternal, Kotlin reads and writes it as isHideableInternal. */
    public boolean isHideableInternal() {
        return hideable;
    }

    /** Whether a tap outside the sheet hides it: when it may hide (setState hides any sheet). */
    public boolean getTapToHide() {
        return hideable;
    }

    /** Brings a hidden sheet back when it may no longer hide. */
    public void updateHideableState() {
        // Turning hiding off on a hidden sheet starts a move back to collapsed.
        if (!hideable && state == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
        updateAccessibilityActions();
    }

    /** The sheet offers no accessibility actions of its own. */
    public void updateAccessibilityActions() {
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        // Duplicates are judged by equals, so adding the same callback twice registers it once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        // Removing a callback that is not registered changes nothing.
        callbacks.remove(callback);
    }

    // ----- state -----

    public void setState(int state) {
        // While a settle runs the state is STATE_SETTLING, so asking for another state retargets
        // the move rather than being ignored.
        if (state == this.state) {
            return;
        }
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            // Not laid out yet: the state is applied by the first layout.
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED || state == STATE_HALF_EXPANDED
                    || (hideable && state == STATE_HIDDEN)) {
                this.state = state;
            }
            return;
        }
        // Half-expanded does not exist while fitting to contents, so it is turned into expanded.
        int finalState = state == STATE_HALF_EXPANDED && fitToContents ? STATE_EXPANDED : state;
        startSettling(child, finalState, false);
    }

    /** Sets the state and tells the callbacks. */
    public void setStateInternal(int state) {
        int oldState = this.state;
        // Returning early means callbacks see each change exactly once.
        if (oldState == state) {
            return;
        }
        this.state = state;
        // Transient states leave lastStableOffset at the last resting top.
        if (state == STATE_COLLAPSED || state == STATE_EXPANDED || state == STATE_HALF_EXPANDED
                || state == STATE_HIDDEN) {
            lastStableOffset = getTopOffsetForState(state);
        }
        // The hook runs before the callbacks, with this.state already updated.
        onStateChangedInternal(oldState);
        V sheet = viewRef == null ? null : viewRef.get();
        if (sheet != null) {
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(sheet, state);
            }
        }
        updateAccessibilityActions();
    }

    /** Moves the sheet to state, animated unless hideAndShow is false. */
    public void settleTo(View child, int state, Boolean hideAndShow) {
        // A null value animates like TRUE; only FALSE makes the jump.
        if (Boolean.FALSE.equals(hideAndShow)) {
            // The offset is relative, so the difference between the target top and the current top
            // moves the view exactly onto the target.
            ViewCompat.offsetTopAndBottom(child, getTopOffsetForState(state) - child.getTop());
            setStateInternal(state);
            // Called after the state change, so callbacks see the final position with the new
            // state.
            dispatchOnSlide(child.getTop());
        } else {
            startSettling(child, state, false);
        }
    }

    public void startSettling(View child, int state, boolean isReleasingView) {
        int top = getTopOffsetForState(state);
        // After a finger release the captured view is settled, otherwise the child is slid; a
        // false result, or no helper, means no animation was started.
        boolean settling = viewDragHelper != null
                && (isReleasingView
                ? viewDragHelper.settleCapturedViewAt(child.getLeft(), top)
                : viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top));
        // A settle in progress only gets a new target; the runnable is posted once and keeps
        // stepping frames until the helper stops.
        if (settling) {
            setStateInternal(STATE_SETTLING);
            if (settleRunnable == null) {
                settleRunnable = new SettleRunnable(child);
            }
            settleRunnable.targetState = state;
            if (!settleRunnable.posted) {
                settleRunnable.posted = true;
                ViewCompat.postOnAnimation(child, settleRunnable);
            }
        } else {
            // With no helper the view jumps straight to the target; with a helper that started
            // nothing, the view stays where it is.
            if (viewDragHelper == null) {
                ViewCompat.offsetTopAndBottom(child, top - child.getTop());
            }
            setStateInternal(state);
        }
    }

    /**
     * Steps the helper's animation once per frame and records the target state when it ends.
     */
    private final class SettleRunnable implements Runnable {
        private final View view;
        boolean posted;
        int targetState;

        SettleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Cleared first so that a finished settle leaves the runnable free to be posted again
            // by startSettling.
            posted = false;
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                posted = true;
                ViewCompat.postOnAnimation(view, this);
            } else if (state == STATE_SETTLING) {
                setStateInternal(targetState);
            }
        }
    }

    public void dispatchOnSlide(int top) {
        V bottomSheet = viewRef == null ? null : viewRef.get();
        if (bottomSheet == null || callbacks.isEmpty()) {
            return;
        }
        float slideOffset;
        // Below collapsed, or when collapsed equals expanded, the range is the peek height; a zero
        // peek gives 0 instead of dividing by zero.
        if (top > collapsedOffset || collapsedOffset == getExpandedOffset()) {
            int range = parentHeight - collapsedOffset;
            slideOffset = range == 0 ? 0f : (float) (collapsedOffset - top) / range;
        } else {
            // Example with parent 2000, collapsed 1752 and expanded 1000: top 1376 gives (1752 -
            // 1376) / 752 = 0.5, while top 1876 on the line above gives -124 / 248 = -0.5.
            slideOffset = (float) (collapsedOffset - top) / (collapsedOffset - getExpandedOffset());
        }
        // A copy is iterated so callbacks may change the list while being notified.
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(bottomSheet, slideOffset);
        }
    }

    // ----- drag callback -----

    /** Called when a drag of the sheet starts. */
    public void onViewDragStarted(View child, int pointerId) {
    }

    /** Picks the state a released sheet settles to from where and how fast it was let go. */
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Screen y grows downward, so a negative yvel is an upward fling and a zero yvel is a slow
        // release that goes to the nearest allowed state.
        int targetState;
        int currentTop = releasedChild.getTop();
        if (yvel < 0) {
            if (fitToContents || currentTop <= halfExpandedOffset) {
                targetState = STATE_EXPANDED;
            } else {
                targetState = STATE_HALF_EXPANDED;
            }
        } else if (hideable && shouldHide(releasedChild, yvel)) {
            targetState = STATE_HIDDEN;
        } else if (yvel == 0f) {
            int toExpanded = Math.abs(currentTop - getExpandedOffset());
            // Integer.MAX_VALUE rules out half-expanded while fitting to contents and collapsed
            // while skipCollapsed is set.
            int toHalf = fitToContents ? Integer.MAX_VALUE : Math.abs(currentTop - halfExpandedOffset);
            int toCollapsed = skipCollapsed ? Integer.MAX_VALUE : Math.abs(currentTop - collapsedOffset);
            // Ties prefer expanded, then half-expanded; example with expanded 200, half 1000,
            // collapsed 1752 and top 1300: distances 1100, 300 and 452 give half-expanded.
            if (toExpanded <= toHalf && toExpanded <= toCollapsed) {
                targetState = STATE_EXPANDED;
            } else if (toHalf <= toCollapsed) {
                targetState = STATE_HALF_EXPANDED;
            } else {
                targetState = STATE_COLLAPSED;
            }
        } else {
            // skipCollapsed can only be true here with hideable false, because shouldHide always
            // returns true under skipCollapsed, so such a sheet returns to expanded.
            targetState = skipCollapsed ? (hideable ? STATE_HIDDEN : STATE_EXPANDED) : STATE_COLLAPSED;
        }
        startSettling(releasedChild, targetState, true);
    }

    public boolean shouldHide(View child, float yvel) {
        if (skipCollapsed) {
            return true;
        }
        // A sheet released above its collapsed top is never hidden by this check.
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        int peek = calculatePeekHeight();
        float newTop = child.getTop() + yvel * HIDE_FRICTION;
        // Example with peek 200, collapsed top 1000, top 1050 and yvel 1000: the projected top is
        // 1150, and 150 / 200 = 0.75 exceeds 0.5, so it hides; a zero peek hides whenever the top
        // is at or below collapsed.
        return peek == 0 || Math.abs(newTop - collapsedOffset) / (float) peek > HIDE_THRESHOLD;
    }

    /**
     * Bridges the helper's events to this behavior's state and offsets.
     */
    private final SheetDragHelper.DragCallback dragCallback = new SheetDragHelper.DragCallback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Refuses a second capture while dragging, and any capture while the gesture belongs
            // to the scrolling child.
            if (state == STATE_DRAGGING || touchingScrollingChild) {
                return false;
            }
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            onViewDragStarted(capturedChild, activePointerId);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is mapped here; the end of a settle is recorded by
            // SettleRunnable.
            if (dragState == SheetDragHelper.STATE_DRAGGING && draggable) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            MaterialBottomSheetBehavior.this.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between the expanded top and the collapsed top, or the parent's bottom
            // when hideable; with expanded 1000 and collapsed 1752, a requested 1900 becomes 1752.
            int max = hideable ? parentHeight : collapsedOffset;
            return Math.max(getExpandedOffset(), Math.min(top, max));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return hideable ? parentHeight : collapsedOffset;
        }
    };

    // ----- CoordinatorLayout.Behavior -----

    @Override
    public void onAttachedToLayoutParams(@NonNull CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
        // Cleared so the next layout binds the view again and builds a new drag helper.
        viewRef = null;
        viewDragHelper = null;
    }

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
        viewRef = null;
        viewDragHelper = null;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Passing fitsSystemWindows down lets the child receive insets as the parent does.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        if (viewRef == null) {
            // First layout with this view: sets the 64dp minimum peek, the fling cap and the
            // insets listener once.
            peekHeightMin = (int) (64 * parent.getResources().getDisplayMetrics().density);
            if (maximumVelocity == 0) {
                maximumVelocity = ViewConfiguration.get(parent.getContext()).getScaledMaximumFlingVelocity();
            }
            viewRef = new WeakReference<>(child);
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(child);
            if (rootInsets != null) {
                onApplyWindowInsets(rootInsets);
            }
            // The insets are returned unconsumed; offsets depending on them are recomputed at the
            // next layout.
            ViewCompat.setOnApplyWindowInsetsListener(child, (view, insets) -> {
                onApplyWindowInsets(insets);
                return insets;
            });
        }
        if (viewDragHelper == null) {
            viewDragHelper = createDragHelper(parent, dragCallback);
        }
        // The parent's layout repositions the child, so the current top is kept to restore during
        // a drag or settle, which layout must not interrupt.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        childHeight = child.getHeight();
        // For example a parent of 2000 and a child of 1300 give an expanded top of 700 while
        // fitting to contents.
        fitToContentsOffset = Math.max(0, parentHeight - childHeight);
        calculateHalfExpandedOffset();
        collapsedOffset = getCollapsedOffset();
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        } else {
            // A resting sheet is moved down by its state's top and that top is recorded as the
            // stable offset.
            ViewCompat.offsetTopAndBottom(child, getTopOffsetForState(state));
            lastStableOffset = getTopOffsetForState(state);
        }
        // Searched again on every layout, as the content may change between layouts.
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    private View findScrollingChild(View view) {
        // Depth-first, with the view itself checked before its children; the first match wins and
        // null means none.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // A sheet that is hidden from view or not draggable ignores the gesture until its end or
        // the next down.
        if (!child.isShown() || !isSheetDraggable(parent, child) || !draggable) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        // A new gesture drops the old pointer and velocity samples.
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ends: the scrolling-child mark is cleared and an ignored gesture is
                // not intercepted.
                touchingScrollingChild = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (ignoreEvents) {
                    ignoreEvents = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int initialX = (int) event.getX();
                initialY = (int) event.getY();
                // While settling, a touch on the scrolling child is not marked, so the helper may
                // still capture the sheet.
                if (state != STATE_SETTLING) {
                    View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
                    if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY)) {
                        activePointerId = event.getPointerId(event.getActionIndex());
                        touchingScrollingChild = true;
                    }
                }
                // Ignored only when the down hits neither the scrolling child nor the sheet.
                ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID
                        && !parent.isPointInChildBounds(child, initialX, initialY);
                break;
            default:
                break;
        }
        // The helper decides first; a true answer hands the gesture to onTouchEvent.
        if (!ignoreEvents && viewDragHelper != null && viewDragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        // Otherwise a move past the touch slop that lies outside the scrolling child is
        // intercepted, so the sheet can be dragged from there.
        return action == MotionEvent.ACTION_MOVE
                && scroll != null
                && !ignoreEvents
                && state != STATE_DRAGGING
                && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY())
                && viewDragHelper != null
                && Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // A new down while already dragging is consumed without further handling.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (viewDragHelper != null && isSheetDraggable(parent, child) && draggable) {
            // The helper sees the events only when the sheet may be dragged.
            viewDragHelper.processTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // Once a move passes the slop and the helper is not dragging yet, the sheet is captured
        // directly for this pointer.
        if (viewDragHelper != null && action == MotionEvent.ACTION_MOVE && !ignoreEvents
                && viewDragHelper.getDragState() != SheetDragHelper.STATE_DRAGGING
                && Math.abs(initialY - event.getY()) > viewDragHelper.getTouchSlop()) {
            viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        return !ignoreEvents;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Each nested scroll starts with no recorded step; only vertical scrolls are accepted.
        lastNestedScrollDy = 0;
        nestedScrollFlag = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Steps driven by a fling rather than a finger never move the sheet.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        if (target != scrollingChild) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        if (dy > 0) {
            // Upward: the sheet moves up until expanded, then the content scrolls.
            if (newTop < getExpandedOffset()) {
                // Example with top 1100, expanded 1000 and dy 150: newTop 950 is too high, so 100
                // is consumed to reach 1000 and the other 50 scroll the content; this clamp
                // applies even when not draggable.
                consumed[1] = currentTop - getExpandedOffset();
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_EXPANDED);
            } else {
                // Returning here skips the slide report and the flag, so the content scrolls and
                // the stop leaves the sheet alone.
                if (!draggable) {
                    return;
                }
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            }
        } else if (dy < 0) {
            // Downward: the content scrolls to its top first, then the sheet moves.
            if (!target.canScrollVertically(-1)) {
                // A hideable sheet follows the finger past collapsed; otherwise it stops there,
                // e.g. top 1700, collapsed 1752 and dy -100 consume only -52.
                if (newTop <= collapsedOffset || hideable) {
                    if (!draggable) {
                        return;
                    }
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setStateInternal(STATE_DRAGGING);
                } else {
                    consumed[1] = currentTop - collapsedOffset;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    setStateInternal(STATE_COLLAPSED);
                }
            }
        }
        // Reports the new position and records the step for onStopNestedScroll.
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrollFlag = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View target, int type) {
        // A sheet that reached its expanded top is marked expanded without settling; the flag is
        // reset by the next onStartNestedScroll.
        if (child.getTop() == getExpandedOffset()) {
            setStateInternal(STATE_EXPANDED);
            return;
        }
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        if (target != scrollingChild || !nestedScrollFlag) {
            return;
        }
        int targetState;
        if (lastNestedScrollDy > 0) {
            // Same rule as an upward release: expanded when fitting to contents or above the
            // half-expanded top.
            targetState = fitToContents || child.getTop() <= halfExpandedOffset ? STATE_EXPANDED : STATE_HALF_EXPANDED;
        } else if (hideable && shouldHide(child, getYVelocity())) {
            targetState = STATE_HIDDEN;
        } else if (lastNestedScrollDy == 0) {
            // Equal distances go to collapsed, since the comparison is strict.
            targetState = Math.abs(child.getTop() - getExpandedOffset()) < Math.abs(child.getTop() - collapsedOffset)
                    ? STATE_EXPANDED : STATE_COLLAPSED;
        } else {
            targetState = STATE_COLLAPSED;
        }
        startSettling(child, targetState, false);
        nestedScrollFlag = false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View target, float velocityX, float velocityY) {
        View scrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        if (target == scrollingChild) {
            // Returning true takes the fling from the content whenever the sheet is not fully
            // expanded.
            return state != STATE_EXPANDED
                    || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
        return false;
    }

    private float getYVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        // Units of 1000 give pixels per second, capped at maximumVelocity.
        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
        return velocityTracker.getYVelocity(activePointerId);
    }

    @NonNull
    @Override
    public Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child) {
        // Only the state is written, whatever saveFlags holds.
        return new SavedState(super.onSaveInstanceState(parent, child), this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull Parcelable state) {
        // The cast expects the SavedState this class produced.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(parent, child, savedState.getSuperState());
        // A sheet that was moving comes back at rest.
        this.state = savedState.state == STATE_DRAGGING || savedState.state == STATE_SETTLING
                ? STATE_COLLAPSED : savedState.state;
    }

    /** The sheet's state, kept across a configuration change. */
    public static class SavedState extends AbsSavedState {
        /**
         * The single saved value; it is read back in the same order it is written after the
         * superclass data.
         */
        final int state;

        public SavedState(Parcelable superState, MaterialBottomSheetBehavior<?> behavior) {
            super(superState);
            this.state = behavior.state;
        }

        protected SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        /**
         * The loader variant passes the given class loader to the superclass state; the plain
         * variant passes null.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
