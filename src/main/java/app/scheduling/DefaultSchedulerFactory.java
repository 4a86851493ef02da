package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.c_2;

import f2.b_2;

import j2.r_2;

import j7.a;

import java.util.concurrent.Executor;

/**
 * Holds providers rather than values, so dependencies are fetched only at get.
 */
public final class DefaultSchedulerFactory implements b_2<DefaultScheduler> {
    public final a<Executor> executor;
    public final a<e2.e_2> registry;
    public final a<r_2> scheduler;
    public final a<c_2> store;
    public final a<k2.b_2> guard;

    public DefaultSchedulerFactory(a<Executor> executor, a<e2.e_2> registry, a<r_2> scheduler, a<c_2> store, a<k2.b_2> guard) {
        this.executor = executor;
        this.registry = registry;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
    }

    public static DefaultSchedulerFactory create(a<Executor> executor, a<e2.e_2> registry, a<r_2> scheduler, a<c_2> store, a<k2.b_2> guard) {
        return new DefaultSchedulerFactory(executor, registry, scheduler, store, guard);
    }

    public static DefaultScheduler newInstance(Executor executor, e2.e_2 registry, r_2 scheduler, c_2 store, k2.b_2 guard) {
        return new DefaultScheduler(executor, registry, scheduler, store, guard);
    }

    @Override
    public DefaultScheduler get() {
        // Resolves every provider on each call, so each get builds a new scheduler.
        return newInstance(executor.get(), registry.get(), scheduler.get(), store.get(), guard.get());
    }
}
