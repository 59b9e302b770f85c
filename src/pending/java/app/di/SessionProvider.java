/*
 * Implements SettingsSource and keeps the SwitchingProvider given to its constructor as its only
 * field.
 */
package app.di;

import settings2.SettingsSource;

public final class SessionProvider implements SettingsSource {

    public final SwitchingProvider switchingProvider;

    public SessionProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
