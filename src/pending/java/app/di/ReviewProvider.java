/*
 * Implements TimerUiSource and keeps the SwitchingProvider given to its constructor as its only
 * field.
 */
package app.di;

import app.timer.ui3.TimerUiSource;

public final class ReviewProvider implements TimerUiSource {

    public final SwitchingProvider switchingProvider;

    public ReviewProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
