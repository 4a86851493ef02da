/*
 * Three enum constants that serve as unique marker values, each existing exactly once per class
 * loader.
 */
package app.coroutine;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED,
}
