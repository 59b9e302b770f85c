/*
 * Implements PresetUiSource and keeps the SwitchingProvider given to its constructor as its only
 * field.
 */
package app.di;

import ui.preset.PresetUiSource;

public final class PurchaseProvider implements PresetUiSource {

    public final SwitchingProvider switchingProvider;

    public PurchaseProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
