package app.root;

public final class OverlayState {
    /**
     * Set by OverlayVisibilityListener from overlay transitions: true on ENTER, false for any
     * other direction.
     */
    public final ks.b_2<Boolean> overlayVisible = new ks.b_2<>();
}
