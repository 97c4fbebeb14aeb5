/*
 * Runnable that, when run, pushes one Back action into its reschedule view delegate's events
 * relay; the delegate posts it with a delay.
 */
package app.reschedule;

public final class DelayedEventPoster implements Runnable {
    public final RescheduleViewDelegate delegate;

    public DelayedEventPoster(RescheduleViewDelegate rescheduleViewDelegate) {
        this.delegate = rescheduleViewDelegate;
    }

    @Override
    public final void run() {
        this.delegate.events.accept(RescheduleViewModel.RescheduleAction.Back.INSTANCE);
    }
}
