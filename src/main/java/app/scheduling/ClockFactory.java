/*
 * Dagger-style factory yielding a SchedulerConfig that ClockModule builds from the Clock its
 * provider supplies.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public final class ClockFactory implements Factory<SchedulerConfig> {
    public final Provider<Clock> clockProvider;

    public ClockFactory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static SchedulerConfig provideClock(Clock wallClock) {
        // checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(ClockModule.provideClock(wallClock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockFactory create(Provider<Clock> clockProvider) {
        return new ClockFactory(clockProvider);
    }

    @Override
    public SchedulerConfig get() {
        // Each call fetches a clock and builds a new config; nothing is cached here.
        return provideClock(clockProvider.get());
    }
}
