/*
 * Dagger-style factory for the WorkScheduler that keeps providers for the app context, event
 * store, SchedulerConfig and Clock. get resolves them and delegates to
 * SchedulerModule.provideScheduler. The result passes through Preconditions.checkNotNull, so a
 * null from the module surfaces as a NullPointerException carrying the message shown.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    public final Provider<Context> context;
    public final Provider<EventStore> store;
    /**
     * The field named clock holds the SchedulerConfig provider, and the one named guard holds the
     * Clock provider.
     */
    public final Provider<SchedulerConfig> clock;
    public final Provider<Clock> guard;

    public WorkSchedulerFactory(Provider<Context> appContext, Provider<EventStore> store, Provider<SchedulerConfig> clock, Provider<Clock> guard) {
        this.context = appContext;
        this.store = store;
        this.clock = clock;
        this.guard = guard;
    }

    public static WorkSchedulerFactory create(Provider<Context> appContext, Provider<EventStore> store, Provider<SchedulerConfig> clock, Provider<Clock> guard) {
        return new WorkSchedulerFactory(appContext, store, clock, guard);
    }

    public static WorkScheduler provideWorkScheduler(Context appContext, EventStore store, SchedulerConfig clock, Clock guard) {
        return Preconditions.checkNotNull(SchedulerModule.provideScheduler(appContext, store, clock, guard), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // All four providers are resolved on every call, and each call yields a new
        // JobInfoScheduler through SchedulerModule.
        return provideWorkScheduler(context.get(), store.get(), clock.get(), guard.get());
    }
}
