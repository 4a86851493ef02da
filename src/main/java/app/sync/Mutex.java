package app.sync;

import app.continuation.Continuation;
import app.core.Unit;

/**
 * Made through MutexKt.createMutex, which starts unlocked unless told otherwise.
 */
public interface Mutex {
    Object lock(Object owner, Continuation<? super Unit> continuation);

    void unlock(Object owner);
}
