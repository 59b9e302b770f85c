/*
 * Implements TimerUi2Source and keeps the SwitchingProvider it is constructed with as its only
 * field.
 */
package app.di;

import app.timer.ui2.TimerUi2Source;

public final class RemoteConfigProvider implements TimerUi2Source {

    public final SwitchingProvider switchingProvider;

    public RemoteConfigProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
