package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.c_2;

import f2.b_2;

import j2.r_2;

import j7.a;

/**
 * Provider-backed factory; inputs are fetched at get, not at construction.
 */
public final class WorkSchedulerFactory implements b_2<r_2> {
    public final a<Context> context;
    public final a<c_2> store;
    public final a<j2.f_2> clock;
    public final a<l2.a> guard;

    public WorkSchedulerFactory(a<Context> appContext, a<c_2> store, a<j2.f_2> clock, a<l2.a> guard) {
        this.context = appContext;
        this.store = store;
        this.clock = clock;
        this.guard = guard;
    }

    public static WorkSchedulerFactory create(a<Context> appContext, a<c_2> store, a<j2.f_2> clock, a<l2.a> guard) {
        return new WorkSchedulerFactory(appContext, store, clock, guard);
    }

    public static r_2 provideWorkScheduler(Context appContext, c_2 store, j2.f_2 clock, l2.a guard) {
        // This message goes with the check on the module's result.
        return f2.d_2.c(SchedulerModule.provideScheduler(appContext, store, clock, guard), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public r_2 get() {
        // Every get resolves all four providers and builds a new scheduler.
        return provideWorkScheduler(context.get(), store.get(), clock.get(), guard.get());
    }
}
