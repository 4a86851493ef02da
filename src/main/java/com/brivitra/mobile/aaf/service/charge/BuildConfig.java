package com.brivitra.mobile.aaf.service.charge;

/**
 * Build settings of the charge service module. Gradle used to generate them; here each one is read
 * from the system property "brivitra.&lt;lower-case name&gt;" and falls back to the local back-end.
 */
public final class BuildConfig {
    public static final String CN_SERVER_URL = value("CN_SERVER_URL", "http://127.0.0.1:18080/");
    public static final String GER_SERVER_URL = value("GER_SERVER_URL", "http://127.0.0.1:18081/");
    public static final String SGP_SERVER_URL = value("SGP_SERVER_URL", "http://127.0.0.1:18082/");
    public static final String CN_FILE_URL = value("CN_FILE_URL", CN_SERVER_URL + "files/");
    public static final String GER_FILE_URL = value("GER_FILE_URL", GER_SERVER_URL + "files/");
    public static final String SGP_FILE_URL = value("SGP_FILE_URL", SGP_SERVER_URL + "files/");
    public static final String CN_ALI_KEY = value("CN_ALI_KEY", "cn-app-key");
    public static final String CN_ALI_SECRET = value("CN_ALI_SECRET", "cn-app-secret");
    public static final String GER_ALI_KEY = value("GER_ALI_KEY", "ger-app-key");
    public static final String GER_ALI_SECRET = value("GER_ALI_SECRET", "ger-app-secret");
    public static final String SGP_ALI_KEY = value("SGP_ALI_KEY", "sgp-app-key");
    public static final String SGP_ALI_SECRET = value("SGP_ALI_SECRET", "sgp-app-secret");
    public static final String END_POINT = value("END_POINT", "http://127.0.0.1:18083");
    public static final String STS_SERVER = value("STS_SERVER", "http://127.0.0.1:18083/sts");
    public static final String BUCKET_NAME = value("BUCKET_NAME", "charging");
    public static final String IMAGE_URL = value("IMAGE_URL", "http://127.0.0.1:18083/charging/");

    private BuildConfig() {
    }

    private static String value(String name, String defaultValue) {
        return System.getProperty("brivitra." + name.toLowerCase(java.util.Locale.ROOT), defaultValue);
    }
}
