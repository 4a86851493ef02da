package provided;

/** What a Provider (app.provider) hands out. */
public interface ProvidedValue {
}
