/*
 * Argument and state checks: both requireNonNull forms delegate to Objects.requireNonNull, and
 * checkState throws IllegalStateException.
 */
package app.util;

import java.util.Objects;

public abstract class Preconditions {

    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    public static void checkState(boolean expression, String err, Object... args) {
        if(!expression) {
            // The message is formatted only on failure; for example, checkState(false, "bad %d",
            // 3) throws with "bad 3".
            throw new IllegalStateException(String.format(err, args));
        }
    }
}
