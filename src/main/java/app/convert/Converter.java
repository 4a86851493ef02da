/*
 * Declares one conversion step mapping a ConversionInput to a ConversionResult.
 */
package app.convert;

import conversion.ConversionInput;
import conversion.ConversionResult;

public interface Converter {

    ConversionResult resolve(ConversionInput body);
}
