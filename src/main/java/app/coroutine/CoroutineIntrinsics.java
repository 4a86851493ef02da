/*
 * Exposes the shared COROUTINE_SUSPENDED marker through one static accessor, so every caller gets
 * the same enum instance.
 */
package app.coroutine;

public abstract class CoroutineIntrinsics extends CoroutineIntrinsicsBase {

    /**
     * Returns the {@link CoroutineSingletons#COROUTINE_SUSPENDED} marker.
     */
    public static final Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
