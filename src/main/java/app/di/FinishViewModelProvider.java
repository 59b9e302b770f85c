package app.di;

import androidx.lifecycle.SavedStateHandle;
import app.analytics.DispatchLambda;
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel;
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModelFactory;

/**
 * FinishViewModelFactory implementation that keeps a SwitchingProvider and adds no methods.
 */
public final class FinishViewModelProvider implements FinishViewModelFactory {

    public final SwitchingProvider switchingProvider;

    public FinishViewModelProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /**
     * Builds the finish view model as DispatchLambda's opcode 18 does (the creation callback that
     * hands this factory the run's TimerInfo), on a view-model component that holds the given handle.
     */
    @Override
    public FinishViewModel create(SavedStateHandle savedStateHandle, FinishViewModel.TimerInfo timerInfo) {
        ActivityScopedComponent scoped = new ActivityScopedComponent(switchingProvider.applicationComponent, switchingProvider.serviceComponent, savedStateHandle);
        FinishViewModelProvider factory = new FinishViewModelProvider(new SwitchingProvider(scoped.applicationComponent, scoped.serviceComponent, scoped, 37));
        return (FinishViewModel) new DispatchLambda(timerInfo, 18).invoke(factory);
    }
}
