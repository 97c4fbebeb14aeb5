package app.root;

import com.privovik.squire.ribs.root.RootRouter;

public final class OverlayVisibilityListener extends gw.l_2 implements fw.l_2 {
    public final OverlayState overlayState;

    public OverlayVisibilityListener(OverlayState overlayState) {
        super(1);
        this.overlayState = overlayState;
    }

    @Override
    public Object invoke(Object o) {
        z7.e_2 transitionEvent = (z7.e_2) o;
        gw.j_2.e(transitionEvent, "it");
        // Non-overlay transitions leave overlayVisible unchanged, and any direction other than
        // ENTER writes false.
        if (transitionEvent.a instanceof RootRouter.Configuration.Overlay) {
            overlayState.overlayVisible.e(transitionEvent.b == z7.d_2.ENTER);
        }
        // Returns true exactly for overlay configurations, whether they are entering or leaving.
        return transitionEvent.a instanceof RootRouter.Configuration.Overlay;
    }
}
