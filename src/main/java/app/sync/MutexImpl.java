package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The Mutex that MutexKt creates: hands on to kotlinx.coroutines' own mutex. */
final class MutexImpl implements Mutex {
    private final kotlinx.coroutines.sync.Mutex delegate;

    MutexImpl(boolean locked) {
        delegate = kotlinx.coroutines.sync.MutexKt.Mutex(locked);
    }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> continuation) {
        return delegate.lock(owner, continuation);
    }

    @Override
    public void unlock(Object owner) {
        delegate.unlock(owner);
    }
}
