/*
 * Turns router transitions into overlay visibility. For any Overlay configuration it publishes
 * true into OverlayState on ENTER and false on every other direction. It returns whether the
 * configuration was an Overlay.
 */
package app.root;

import com.badoo.ribs.core.routing.transition.TransitionDirection;
import com.badoo.ribs.core.routing.transition.TransitionElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.ribs.root.RootRouter;

public final class OverlayVisibilityListener extends Lambda implements Function1 {
    public final OverlayState overlayState;

    public OverlayVisibilityListener(OverlayState overlayState) {
        super(1);
        this.overlayState = overlayState;
    }

    @Override
    public Object invoke(Object o) {
        TransitionElement transitionEvent = (TransitionElement) o;
        Intrinsics.checkNotNullParameter(transitionEvent, "it");
        if (transitionEvent.getConfiguration() instanceof RootRouter.Configuration.Overlay) {
            overlayState.overlayVisible.accept(transitionEvent.getDirection() == TransitionDirection.ENTER);
        }
        // The result is true exactly when a value was published, so transitions of non-overlay
        // configurations yield false and leave overlayVisible untouched.
        return transitionEvent.getConfiguration() instanceof RootRouter.Configuration.Overlay;
    }
}
