package app.scheduling;

public abstract class ClockModule {
    /**
     * Wraps the given clock through j2.f_2.f; holds no state.
     */
    public static j2.f_2 provideClock(l2.a wallClock) {
        return j2.f_2.f(wallClock);
    }
}
