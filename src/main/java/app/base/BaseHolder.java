/*
 * Exposes a shared Sentinel, created once when the class is initialised, through the marker
 * constructor that just delegates to the no-argument one, plus a static resolve hook that takes a
 * holder.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHolder {

    public static abstract class Placeholder { }

    public static final Sentinel EMPTY = new Sentinel(null);

    public static final class Sentinel {
        public Sentinel() { }

        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Always throws a NullPointerException.
    public static final Resolver.Result resolve(BaseHolder holder) {
        throw null;
    }
}
