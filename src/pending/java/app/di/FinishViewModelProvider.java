package app.di;

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModelFactory;

/**
 * FinishViewModelFactory implementation that keeps a SwitchingProvider and adds no methods.
 */
public final class FinishViewModelProvider implements FinishViewModelFactory {

    public final SwitchingProvider switchingProvider;

    public FinishViewModelProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
