/*
 * Schedules one event through a DefaultScheduler. It looks up the backend named by the transport
 * context, lets that backend decorate the event, and passes the result into a section run under
 * the scheduler's synchronization guard. The callback receives null on success, or the exception
 * that stopped scheduling.
 */
package app.transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.Objects;
import java.util.logging.Logger;

import sections.ScheduledEventSection;

public final class SchedulingTask implements Runnable {
    public final TransportScheduleCallback callback;
    public final EventInternal event;
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;

    public SchedulingTask(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler scheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        EventInternal event = this.event;
        Logger logger = DefaultScheduler.LOGGER;
        // A null scheduler throws here, outside the try, so the callback is not called in that
        // case.
        Objects.requireNonNull(scheduler);
        try {
            TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
            // An unregistered backend name is reported to the callback as an
            // IllegalArgumentException rather than thrown.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.LOGGER.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
            } else {
                EventInternal decoratedEvent = backend.decorate(event);
                // The decorated event, not the original, is what the critical section receives.
                scheduler.guard.runCriticalSection(new ScheduledEventSection(scheduler, transportContext, decoratedEvent, 1));
                // Success is signalled only after the critical section returns without throwing.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            // Any exception from the lookup, the decoration or the critical section is logged and
            // handed to the callback instead of escaping run.
            DefaultScheduler.LOGGER.warning(android.support.v4.media.c_2.c("Error scheduling event ").append(e.getMessage())
                    .toString());
            callback.onSchedule(e);
        }
    }
}
