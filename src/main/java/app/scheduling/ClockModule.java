package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class ClockModule {
    /**
     * Wraps the given clock through SchedulerConfig.getDefault; holds no state.
     */
    public static SchedulerConfig provideClock(Clock wallClock) {
        return SchedulerConfig.getDefault(wallClock);
    }
}
