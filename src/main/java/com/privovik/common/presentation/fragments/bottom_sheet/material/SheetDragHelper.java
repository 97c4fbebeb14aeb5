/*
 * Moves one child of parentView vertically with touch and animates it to a resting place. The
 * owner passes each touch event to shouldInterceptTouchEvent and then to processTouchEvent. A
 * child captured through the Callback is moved by offsets that the callback clamps, and on release
 * the callback gets the velocity and may call settleCapturedViewAt. Settles run on an OverScroller
 * that the owner advances by calling continueSettling until it returns false. The methods share
 * dragState, capturedView and activePointerId.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

/**
 * Drags and settles the one sheet view of a {@link MaterialBottomSheetBehavior} vertically (the
 * behavior's own take on androidx's ViewDragHelper, whose settle animation it can time and ease:
 * see {@link #createInterpolator()}, {@link #shortDuration} and {@link #longDuration}).
 */
public class SheetDragHelper {

    /**
     * The values of dragState; each change is reported through Callback.onViewDragStateChanged.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    /**
     * Means no pointer is tracked: after cancel, and during a settle begun by smoothSlideViewTo.
     */
    private static final int INVALID_POINTER = -1;

    /** What the helper reports to, and asks of, its owner. */
    public abstract static class Callback {
        public void onViewDragStateChanged(int state) {}

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {}

        public void onViewCaptured(View capturedChild, int activePointerId) {}

        public void onViewReleased(View releasedChild, float xvel, float yvel) {}

        public abstract boolean tryCaptureView(View child, int pointerId);

        /**
         * With this default of 0, shouldInterceptTouchEvent never captures on a move; only
         * processTouchEvent's down or move, or a touch on a settling view, can capture.
         */
        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        /**
         * The default returns the current top, so dragTo sees no change and a drag moves nothing
         * unless this is overridden.
         */
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }
    }

    /** The callback type a behavior hands to {@link MaterialBottomSheetBehavior#createDragHelper}. */
    public abstract static class DragCallback extends Callback {}

    public final ViewGroup parentView;
    public final Callback callback;
    public final OverScroller scroller;
    /**
     * The view being dragged or settled; setDragState clears it on a change to STATE_IDLE.
     */
    public View capturedView;

    /** Settle durations in milliseconds, for short and long (over half the parent) distances. */
    public int shortDuration = 250;
    /**
     * With a parent 1000 px high, a dy of 600 exceeds 500 and takes 400 ms, while a dy of exactly
     * 500 takes 250 ms.
     */
    public int longDuration = 400;

    /**
     * How far, in pixels, the finger must move vertically from its down point before a drag
     * starts.
     */
    private final int touchSlop;
    private final float maxVelocity;
    /**
     * Fling limits in pixels per second, applied by clampVelocity.
     */
    private final float minVelocity;
    private int dragState = STATE_IDLE;
    private int activePointerId = INVALID_POINTER;
    private float initialX;
    private float initialY;
    private float lastX;
    private float lastY;
    private VelocityTracker velocityTracker;
    /**
     * True only while callback.onViewReleased runs inside dispatchViewReleased;
     * settleCapturedViewAt throws at any other time.
     */
    private boolean releaseInProgress;

    public SheetDragHelper(Context context, ViewGroup parentView, Callback callback) {
        this.parentView = parentView;
        this.callback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        // The interpolator is fixed here, so an override of createInterpolator runs during this
        // constructor, before a subclass's own fields are set.
        scroller = new OverScroller(context, createInterpolator());
    }

    /** The easing of settle animations. */
    public Interpolator createInterpolator() {
        return new DecelerateInterpolator();
    }

    public int getDragState() {
        return dragState;
    }

    public int getTouchSlop() {
        return touchSlop;
    }

    public void setDragState(int state) {
        // A settleRunnable posted by continueSettling is dropped first, so a deferred switch to
        // idle cannot overwrite a newer state such as a drag that caught the sheet.
        parentView.removeCallbacks(settleRunnable);
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            // capturedView is cleared only when the state changes to idle; a call with idle while
            // already idle leaves it set.
            if (dragState == STATE_IDLE) {
                capturedView = null;
            }
        }
    }

    /**
     * Posted by continueSettling when callbacks are deferred, so the switch to idle and its
     * callback run later on the parent's message queue.
     */
    private final Runnable settleRunnable = () -> setDragState(STATE_IDLE);

    public void captureChildView(View childView, int pointerId) {
        capturedView = childView;
        activePointerId = pointerId;
        callback.onViewCaptured(childView, pointerId);
        // The owner hears of the capture before the state becomes dragging.
        setDragState(STATE_DRAGGING);
    }

    /** Forgets the current gesture. */
    public void cancel() {
        // Leaves dragState and capturedView alone, so a running settle goes on.
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Stops a running settle, moving the view to where it was heading. */
    public void abort() {
        cancel();
        if (dragState == STATE_SETTLING) {
            // OverScroller.abortAnimation jumps the current position to the final one; the
            // callback is told the size of that jump.
            int oldX = scroller.getCurrX();
            int oldY = scroller.getCurrY();
            scroller.abortAnimation();
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            callback.onViewPositionChanged(capturedView, newX, newY, newX - oldX, newY - oldY);
        }
        setDragState(STATE_IDLE);
    }

    /** Starts moving child to (finalLeft, finalTop); false when it is there already. */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        // This settle belongs to no pointer.
        activePointerId = INVALID_POINTER;
        boolean moving = forceSettleCapturedViewAt(finalLeft, finalTop);
        // If the helper was idle already, forceSettleCapturedViewAt's setDragState(STATE_IDLE)
        // changes nothing and does not clear capturedView, so it is cleared here.
        if (!moving && dragState == STATE_IDLE && capturedView != null) {
            capturedView = null;
        }
        return moving;
    }

    /** Settles the captured view after a release. */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        if (!releaseInProgress) {
            throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
        }
        return forceSettleCapturedViewAt(finalLeft, finalTop);
    }

    private boolean forceSettleCapturedViewAt(int finalLeft, int finalTop) {
        // Needs a non-null capturedView; the move is measured from the view's current place.
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        int duration = Math.abs(dy) > parentView.getHeight() / 2 ? longDuration : shortDuration;
        scroller.startScroll(startLeft, startTop, dx, dy, duration);
        setDragState(STATE_SETTLING);
        return true;
    }

    /** Moves the settling view one frame on; false once it has arrived. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING) {
            // Advances the scroller by elapsed time and returns false once its duration is over.
            boolean keepGoing = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Offsets are taken from the view's current place, so a view moved meanwhile by layout
            // still ends at the scroller's position.
            int dx = x - capturedView.getLeft();
            int dy = y - capturedView.getTop();
            if (dx != 0) {
                ViewCompat.offsetLeftAndRight(capturedView, dx);
            }
            if (dy != 0) {
                ViewCompat.offsetTopAndBottom(capturedView, dy);
            }
            if (dx != 0 || dy != 0) {
                callback.onViewPositionChanged(capturedView, x, y, dx, dy);
            }
            // Ends as soon as the final position is reached, without waiting out the rest of the
            // duration.
            if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                // When deferred, the state stays SETTLING until the posted runnable runs, so this
                // call still returns true.
                if (deferCallbacks) {
                    parentView.post(settleRunnable);
                } else {
                    setDragState(STATE_IDLE);
                }
            }
        }
        return dragState == STATE_SETTLING;
    }

    public boolean isViewUnder(View view, int x, int y) {
        // Left and top edges count as inside, right and bottom do not; x and y are in the parent's
        // coordinates.
        return view != null && x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    private View findTopChildUnder(int x, int y) {
        // Starts from the last child, the one drawn on top.
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
            View child = parentView.getChildAt(i);
            if (isViewUnder(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    private boolean tryCaptureViewForDrag(View toCapture, int pointerId) {
        // Already dragging this view with this pointer, so the callback is not asked again.
        if (toCapture == capturedView && activePointerId == pointerId && dragState == STATE_DRAGGING) {
            return true;
        }
        if (toCapture != null && callback.tryCaptureView(toCapture, pointerId)) {
            captureChildView(toCapture, pointerId);
            return true;
        }
        return false;
    }

    private void track(MotionEvent ev) {
        // Made lazily and recycled by cancel, so each gesture gets a new tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /** Whether the parent should take the gesture over from its children. */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A down starts a new gesture, dropping the old pointer and velocities.
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        track(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialX = lastX = ev.getX();
                initialY = lastY = ev.getY();
                activePointerId = ev.getPointerId(0);
                View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                // A touch on a settling sheet catches it.
                if (toCapture == capturedView && dragState == STATE_SETTLING) {
                    // This capture needs no slop, so interception starts at the down itself.
                    tryCaptureViewForDrag(toCapture, activePointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The tracked pointer may not be in this event, for example when another pointer
                // was the first one; the move is then ignored.
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float y = ev.getY(index);
                float dy = y - initialY;
                // Looks under the down point, not the current one, so the child where the gesture
                // began is captured.
                View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                // With a slop of 16, a finger 20 px above its down point gives dy -20, and |−20| >
                // 16 allows a capture.
                if (toCapture != null && Math.abs(dy) > touchSlop
                        && callback.getViewVerticalDragRange(toCapture) > 0) {
                    tryCaptureViewForDrag(toCapture, activePointerId);
                }
                // Keeping lastY current means the first drag step in processTouchEvent starts from
                // here.
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        // True once a child is captured, so the parent takes the rest of the gesture from its
        // children.
        return dragState == STATE_DRAGGING;
    }

    /** Drags the captured view with the gesture and releases it at its end. */
    public void processTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        track(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialX = lastX = ev.getX();
                initialY = lastY = ev.getY();
                activePointerId = ev.getPointerId(0);
                View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                // Here a down captures at once if the callback agrees; no slop is needed.
                tryCaptureViewForDrag(toCapture, activePointerId);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (dragState == STATE_DRAGGING) {
                    // Only the top moves; the step y - lastY is cut to an int, so from lastY 100.0
                    // to y 103.7 the view moves 3 px.
                    dragTo(capturedView.getLeft(), capturedView.getTop() + (int) (y - lastY), (int) (y - lastY));
                } else if (Math.abs(y - initialY) > touchSlop) {
                    View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                    tryCaptureViewForDrag(toCapture, activePointerId);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragState == STATE_DRAGGING) {
                    // An up release carries the gesture's fling velocity.
                    releaseViewForPointerUp();
                }
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    // A cancelled gesture is released with zero velocity.
                    dispatchViewReleased(0, 0);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private void dragTo(int left, int top, int dy) {
        // The callback chooses the top; dy is the raw step of this move.
        int clampedTop = callback.clampViewPositionVertical(capturedView, top, dy);
        int oldTop = capturedView.getTop();
        if (clampedTop != oldTop) {
            ViewCompat.offsetTopAndBottom(capturedView, clampedTop - oldTop);
            // Left is reported unchanged and dx as 0, since only vertical drags are applied.
            callback.onViewPositionChanged(capturedView, left, clampedTop, 0, clampedTop - oldTop);
        }
    }

    private void releaseViewForPointerUp() {
        // Units of 1000 give pixels per second, capped at maxVelocity.
        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
        float xvel = clampVelocity(velocityTracker.getXVelocity(activePointerId));
        float yvel = clampVelocity(velocityTracker.getYVelocity(activePointerId));
        dispatchViewReleased(xvel, yvel);
    }

    private float clampVelocity(float value) {
        float absValue = Math.abs(value);
        if (absValue < minVelocity) {
            return 0f;
        }
        // With a min of 50 and max of 8000: -30 becomes 0, -9000 becomes -8000 and 200 stays 200.
        return absValue > maxVelocity ? (value > 0 ? maxVelocity : -maxVelocity) : value;
    }

    private void dispatchViewReleased(float xvel, float yvel) {
        releaseInProgress = true;
        callback.onViewReleased(capturedView, xvel, yvel);
        releaseInProgress = false;
        // Still dragging means onViewReleased started no settle; a settle would have set SETTLING,
        // or IDLE if there was no distance.
        if (dragState == STATE_DRAGGING) {
            // The owner did not settle the view: it stays where it was dropped.
            setDragState(STATE_IDLE);
        }
    }
}
