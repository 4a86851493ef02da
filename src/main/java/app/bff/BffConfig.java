package app.bff;

/**
 * Base address of the back-end that Retrofit is built on.
 */
public final class BffConfig {
    private final String url;

    public BffConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
