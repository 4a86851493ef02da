package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import nullchecks.NullChecks;
import platform.PlatformRandomBase;

public final class ThreadLocalRandomFactory extends PlatformRandomBase {
    @Override
    public Random getRandom() {
        // Fetched on every call because the instance belongs to the calling thread; don't cache it
        // or share it across threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNull(current, "current()");
        return current;
    }
}
