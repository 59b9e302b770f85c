/*
 * Implements UiSource and keeps the SwitchingProvider given to its constructor as its only field.
 */
package app.di;

import app.ui2.UiSource;

public final class AdProvider implements UiSource {

    public final SwitchingProvider switchingProvider;

    public AdProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
