/*
 * Coroutine lambda bound to one PresetListViewModel, whose variant picks its job. Variant 0 takes
 * a List and stores it as the view model's presets. Any other variant takes Settings2 and rewrites
 * the first flag of the presets UI state from appState.enabled and the user's legacy-version
 * check. invoke always builds a fresh instance through create, holding the argument, and then runs
 * invokeSuspend with Unit.
 */
package app.presets;

import app.pool.CollectionUtils;
import app.presets.ui.ItemSource;
import app.presets.ui.PresetsStateHolder;
import app.presets.ui.PresetsUiState;
import app.settings.Settings2;
import app.time2.UserExperienceProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends oc.j_2 implements Function2 {
    public final int variant;
    public final PresetListViewModel viewModel;
    public Object argument;

    public StateUpdateLambda(final PresetListViewModel viewModel, final mc.a_2 continuation, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final mc.a_2 create(final Object argument, final mc.a_2 continuation) {
        switch (this.variant) {
            default: {
                final StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.viewModel, continuation, 1);
                stateUpdateLambda.argument = argument;
                return stateUpdateLambda;
            }
            case 0: {
                final StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(this.viewModel, continuation, 0);
                stateUpdateLambda2.argument = argument;
                return stateUpdateLambda2;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                return ((StateUpdateLambda)this.create((Settings2)o, (mc.a_2)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((StateUpdateLambda)this.create((List)o, (mc.a_2)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.variant) {
            case 0: {
                final nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(o);
                // Only the reference is stored, replacing the previous list in the field.
                this.viewModel.presets = (List)this.argument;
                return Unit.INSTANCE;
            }
            default: {
                final nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                CollectionUtils.throwOnFailure(o);
                final Settings2 settings = (Settings2)this.argument;
                final ItemSource uiStateHolder = this.viewModel.uiStateHolder;
                final boolean enabled = settings.appState.enabled;
                // The cast throws ClassCastException when uiStateHolder is any other ItemSource.
                final PresetsStateHolder stateHolder = (PresetsStateHolder)uiStateHolder;
                final Ic.f1_2 stateFlow = stateHolder.stateFlow;
                Object value;
                // Retry until the state update is applied atomically
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.h(value, PresetsUiState.copy((PresetsUiState)value, !enabled && ((UserExperienceProvider)stateHolder.userInfoProvider).hasLegacyVersion(), null, null, null, null, 61)));
                return Unit.INSTANCE;
            }
        }
    }
}
