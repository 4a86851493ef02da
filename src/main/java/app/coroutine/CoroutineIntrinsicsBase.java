package app.coroutine;

/** Base of CoroutineIntrinsics. */
public abstract class CoroutineIntrinsicsBase {
}
