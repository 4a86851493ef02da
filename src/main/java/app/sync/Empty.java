/*
 * Immutable holder of one value whose toString shows it as Empty[value].
 */
package app.sync;

public final class Empty {

    public final Object value;

    public Empty(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Empty[" + value + ']';
    }
}
