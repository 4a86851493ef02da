package conversion;

/** What a Converter (app.convert) reads. */
public interface ConversionInput {
}
