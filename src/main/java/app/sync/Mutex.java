/*
 * Lock contract keyed by an owner object, where lock also receives a continuation to resume later.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Mutex {
    Object lock(Object owner, Continuation<? super Unit> continuation);

    void unlock(Object owner);
}
