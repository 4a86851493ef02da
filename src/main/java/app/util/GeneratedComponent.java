package app.util;

/**
 * Implemented by types that can hand out a component of type T.
 */
public interface GeneratedComponent<T> {
    T generatedComponent();
}
