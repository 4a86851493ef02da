/*
 * Supplies the WorkScheduler for transport events as a JobInfoScheduler built from the app
 * context, the event store and the SchedulerConfig. WorkSchedulerFactory calls it and rejects a
 * null result.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerModule {
    /**
     * Builds a new JobInfoScheduler from context, store and clock on each call.
     */
    public static WorkScheduler provideScheduler(Context appContext, EventStore store, SchedulerConfig clock, Clock guard) {
        return new JobInfoScheduler(appContext, store, clock);
    }
}
