/*
 * Holds the marker symbols and Empty wrappers used for mutex state, and creates MutexImpl
 * instances. Each marker is created once in a static field, so every mutex and caller sees the
 * same objects.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexKt {
    public static final Symbol lockFail = new Symbol("LOCK_FAIL");
    public static final Symbol unlockFail = new Symbol("UNLOCK_FAIL");
    public static final Symbol locked = new Symbol("LOCKED");
    public static final Symbol unlocked = new Symbol("UNLOCKED");

    /**
     * Prebuilt wrappers around the locked and unlocked symbols, created once so every caller gets
     * the same instance.
     */
    public static final Empty emptyLocked = new Empty(locked);
    public static final Empty emptyUnlocked = new Empty(unlocked);

    public static final Mutex createMutex(boolean locked) {
        return new MutexImpl(locked);
    }

    // Bit 0 of mask set means the caller left "locked" at its default (false).
    public static Mutex createMutex$default(boolean locked, int mask, Object marker) {
        // Example: createMutex$default(true, 1, null) clears locked and returns an unlocked mutex,
        // while mask 0 keeps the passed true; the marker argument is ignored.
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    public static final Empty getEmptyLocked() {
        return emptyLocked;
    }

    public static final Empty getEmptyUnlocked() {
        return emptyUnlocked;
    }

    public static final Symbol getLocked() {
        return locked;
    }

    public static final Symbol getUnlocked() {
        return unlocked;
    }

    public static final Symbol getUnlockFail() {
        return unlockFail;
    }
}
