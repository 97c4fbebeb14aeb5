package app.listeners;

/**
 * A lifecycle listener that ignores all events.
 */
public final class NoOpLifecycleListener implements LifecycleListener {
    /**
     * Both callbacks do nothing, so start and stop events have no effect.
     */
    @Override public void onStart() {}
    @Override public void onStop() {}
}
