/*
 * Kotlin Random whose getImpl fetches the calling thread's ThreadLocalRandom on every call, so
 * threads never share generator state.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomFactory extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Throws NullPointerException naming current() if it ever returns null.
        Intrinsics.checkNotNull(current, "current()");
        return current;
    }
}
