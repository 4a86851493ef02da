/*
 * Creates remote-config objects: remoteConfig returns the service's instance from its companion,
 * while remoteConfigDefaults builds a new XmlConfigDefaults from the remote_config_defaults XML
 * resource on each call.
 */
package app.di;

import app.config.ConfigDefaults;
import app.defaults.XmlConfigDefaults;
import config.RemoteConfigService;

import com.brivitra.charging.R;

public final class RemoteConfigBindings {

    public static final RemoteConfigBindings INSTANCE = new RemoteConfigBindings();

    public final RemoteConfigService remoteConfig() {
        return RemoteConfigService.Companion.getInstance();
    }

    public final ConfigDefaults remoteConfigDefaults() {
        return new XmlConfigDefaults(R.xml.remote_config_defaults);
    }
}
