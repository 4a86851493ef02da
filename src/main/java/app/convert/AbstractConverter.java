/*
 * Empty abstract base for Converter; subclasses must still implement resolve.
 */
package app.convert;

public abstract class AbstractConverter implements Converter {
}
