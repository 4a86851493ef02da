/*
 * Dagger-style factory for DefaultScheduler that keeps one Provider for each of its five
 * dependencies. create wraps the providers, while newInstance builds a scheduler from values
 * already resolved. get resolves every provider and passes the results to newInstance in
 * constructor order: executor, registry, work scheduler, store, guard.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import javax.inject.Provider;

import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    public final Provider<Executor> executor;
    public final Provider<BackendRegistry> registry;
    public final Provider<WorkScheduler> scheduler;
    public final Provider<EventStore> store;
    public final Provider<SynchronizationGuard> guard;

    public DefaultSchedulerFactory(Provider<Executor> executor, Provider<BackendRegistry> registry, Provider<WorkScheduler> scheduler, Provider<EventStore> store, Provider<SynchronizationGuard> guard) {
        this.executor = executor;
        this.registry = registry;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
    }

    public static DefaultSchedulerFactory create(Provider<Executor> executor, Provider<BackendRegistry> registry, Provider<WorkScheduler> scheduler, Provider<EventStore> store, Provider<SynchronizationGuard> guard) {
        return new DefaultSchedulerFactory(executor, registry, scheduler, store, guard);
    }

    /**
     * Builds a scheduler directly when the dependencies are already at hand, with no providers
     * involved.
     */
    public static DefaultScheduler newInstance(Executor executor, BackendRegistry registry, WorkScheduler scheduler, EventStore store, SynchronizationGuard guard) {
        return new DefaultScheduler(executor, registry, scheduler, store, guard);
    }

    @Override
    public DefaultScheduler get() {
        // Every call resolves all five providers again and returns a new DefaultScheduler; no
        // instance is cached here.
        return newInstance(executor.get(), registry.get(), scheduler.get(), store.get(), guard.get());
    }
}
