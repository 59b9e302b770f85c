/*
 * Implements PresetEditSource and keeps the SwitchingProvider given to its constructor as its only
 * field.
 */
package app.di;

import preset.edit.state.PresetEditSource;

public final class FeatureFlagProvider implements PresetEditSource {

    public final SwitchingProvider switchingProvider;

    public FeatureFlagProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
