package gesture;

import app.analytics2.InteractionType;
import app.analytics2.Telemetry;
import app.analytics2.TelemetryHandler;
import app.mapper.AppMappers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import observers.GestureObserver;

import gesturecompat.CompatGestureDetector;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import collections.MapHelpers;

/**
 * Forwards touch events to a gesture detector and reports a pending scroll or swipe gesture
 * once the finger is lifted.
 *
 * @see #dispatchTouchEvent(MotionEvent)
 */
public final class GestureDispatcher {

    /**
     * Listener to start handling the gesture.
     */
    public final GestureListener gestureListener;

    /**
     * Default gesture detector to dispatch gestures to
     */
    public final CompatGestureDetector defaultGesturesDetector;

    /**
     * Both arguments are checked for null before either field is set.
     */
    public GestureDispatcher(final GestureListener gestureListener, final CompatGestureDetector defaultGesturesDetector) {
        Intrinsics.checkNotNullParameter(gestureListener, "gestureListener");
        Intrinsics.checkNotNullParameter(defaultGesturesDetector, "defaultGesturesDetector");
        this.gestureListener = gestureListener;
        this.defaultGesturesDetector = defaultGesturesDetector;
    }

    /**
     * Creates a new {@link GestureDispatcher} with default gestures detector using the given listener.
     *
     * @param context  the global context
     * @param listener the listener to communicate gestures to
     */
    public GestureDispatcher(Context context, GestureListener listener) {
        // The same listener is handed to the detector, and its recorded scroll state is what
        // dispatchTouchEvent reads when the finger lifts.
        this(listener, new CompatGestureDetector(context, listener));
    }

    /**
     * Dispatches the motion event to the default gestures detector and, when the finger is lifted,
     * reports the pending gesture with its target and direction.
     *
     * @param event the motion event
     */
    public void dispatchTouchEvent(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((CompatGestureDetector.DetectorImpl) defaultGesturesDetector.impl).detector.onTouchEvent(event);

        // A gesture is reported only when the finger lifts; every other action just feeds the
        // detector.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            GestureListener listener = gestureListener;
            Objects.requireNonNull(listener);
            Window window = listener.windowReference.get();
            View decorView = window == null ? null : window.getDecorView();
            // A null type means no scroll or swipe was recorded since the last lift, so nothing is
            // reported, but the state below is still reset.
            InteractionType type = listener.scrollEventType;
            if (type != null) {
                TelemetryHandler handler = Telemetry.handler;
                View target = listener.scrollTargetReference.get();
                // If either reference no longer yields a view, nothing is reported.
                if (decorView != null && target != null) {
                    String resourceId = AppMappers.resourceIdName(target.getId());
                    Pair[] pairs = new Pair[2];
                    String canonicalName = target.getClass().getCanonicalName();
                    // Anonymous and local classes have no canonical name, so the simple name is
                    // used instead.
                    String className = canonicalName == null ? target.getClass().getSimpleName() : canonicalName;
                    pairs[0] = new Pair<>("action.target.classname", className);
                    pairs[1] = new Pair<>("action.target.resource_id", resourceId);
                    Map attributes = MapHelpers.mutableMapOf(pairs);
                    float deltaX = event.getX() - listener.touchDownX;
                    float deltaY = event.getY() - listener.touchDownY;
                    // The larger axis wins, and ties count as vertical. Down at (100,100) and up
                    // at (40,110) gives deltaX -60 and deltaY 10, which reports "right". A
                    // positive deltaX reports "left".
                    attributes.put("action.gesture.direction",
                            Math.abs(deltaX) > Math.abs(deltaY)
                                    ? deltaX > 0.0F ? "left" : "right"
                                    : deltaY > 0.0F ? "down" : "up");
                    // Observers run in array order and may add or overwrite attributes before the
                    // interaction is tracked.
                    GestureObserver[] observers = listener.attributesProviders;
                    for (GestureObserver observer : observers) {
                        observer.collectAttributes(target, attributes);
                    }
                    handler.trackInteraction(type, AppMappers.targetName(listener.interactionPredicate, target), attributes);
                }
            }
            // Reset on every lift, reported or not, so a stale target, type or touch-down point
            // can't carry into the next gesture.
            listener.scrollTargetReference.clear();
            listener.scrollEventType = null;
            listener.touchDownY = 0.0F;
            listener.touchDownX = 0.0F;
        }
    }
}
