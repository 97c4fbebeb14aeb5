/*
 * Builds a DefaultScheduler from five injected providers, one each for the executor, backend
 * registry, work scheduler, event store and synchronization guard. The providers are stored at
 * construction and are read only when get is called.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Provider {
    public final Provider<BackendRegistry> backendRegistry;
    public final Provider<EventStore> eventStore;
    public final Provider<Executor> executor;
    public final Provider<WorkScheduler> workScheduler;
    public final Provider<SynchronizationGuard> synchronizationGuard;

    /**
     * Parameters arrive in the same order that get passes their values to DefaultScheduler, which
     * differs from the order in which the fields are declared.
     */
    public DefaultSchedulerFactory(Provider<Executor> executor, Provider<BackendRegistry> backendRegistry, Provider<WorkScheduler> workScheduler, Provider<EventStore> eventStore, Provider<SynchronizationGuard> synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    @Override
    public Object get() {
        // Each call queries every provider again and builds a new scheduler, so whether its parts
        // are shared between schedulers depends on the providers.
        return new DefaultScheduler(this.executor.get(), this.backendRegistry.get(), this.workScheduler.get(), this.eventStore.get(), this.synchronizationGuard.get());
    }
}
