package app.scheduling;

import f2.b_2;

import j7.a;

public final class ClockFactory implements b_2<j2.f_2> {
    public final a<l2.a> clockProvider;

    public ClockFactory(a<l2.a> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static j2.f_2 provideClock(l2.a wallClock) {
        // This message goes with the check on the module's result.
        return f2.d_2.c(ClockModule.provideClock(wallClock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockFactory create(a<l2.a> clockProvider) {
        return new ClockFactory(clockProvider);
    }

    @Override
    public j2.f_2 get() {
        // Reads the provider on each get, so each call wraps the current clock.
        return provideClock(clockProvider.get());
    }
}
