/*
 * Creates a JobInfoScheduler from an injected context, event store and scheduler config each time
 * get is called.
 */
package app.transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class SchedulerFactory implements Provider {
    public final Provider<Context> context;
    public final Provider<EventStore> eventStore;
    public final Provider<SchedulerConfig> config;
    public final Provider<Clock> uptimeClock;

    public SchedulerFactory(Provider<Context> context, Provider<EventStore> eventStore, Provider<SchedulerConfig> config, Provider<Clock> uptimeClock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.uptimeClock = uptimeClock;
    }

    @Override
    public Object get() {
        // All four providers are queried on every call, in declaration order, before the scheduler
        // is built.
        Context context = this.context.get();
        EventStore eventStore = this.eventStore.get();
        SchedulerConfig config = this.config.get();
        Clock uptimeClock = this.uptimeClock.get();
        // Each call returns a new scheduler instance; this factory caches nothing.
        return new JobInfoScheduler(context, eventStore, config);
    }
}
