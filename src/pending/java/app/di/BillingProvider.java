/*
 * Implements SoundsSource and keeps the SwitchingProvider given to its constructor as its only
 * field.
 */
package app.di;

import app.sounds.SoundsSource;

public final class BillingProvider implements SoundsSource {

    public final SwitchingProvider switchingProvider;

    public BillingProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
