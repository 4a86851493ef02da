package com.brivitra.charging;

/**
 * Build settings of the app module. Gradle used to generate them; here each one is read from the
 * system property "brivitra.&lt;lower-case name&gt;". The app is built as a release build.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = System.getProperty("brivitra.build_type", "release");

    private BuildConfig() {
    }
}
