/*
 * Wraps the build-time server URL constant from BuildConfig in a new BffConfig on each call;
 * BffModule supplies it from here.
 */
package app.di;

import app.bff.BffConfig;

import com.brivitra.mobile.aaf.service.charge.BuildConfig;

public final class ServerUrlBindings {

    public static final ServerUrlBindings INSTANCE = new ServerUrlBindings();

    public final BffConfig bffConfig() {
        return new BffConfig(BuildConfig.CN_SERVER_URL);
    }
}
