/*
 * Keeps the latest overlay visibility, replayed to each new subscriber.
 */
package app.root;

import com.jakewharton.rxrelay2.BehaviorRelay;

public final class OverlayState {
    public final BehaviorRelay<Boolean> overlayVisible = BehaviorRelay.create();
}
