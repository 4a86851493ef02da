package conversion;

/** What a Converter (app.convert) resolves its input to. */
public interface ConversionResult {
}
