/*
 * Carries resume state for the suspending FinishViewModel.loadPreset: invokeSuspend stores the
 * resume value in result, flags label and hands this same object back to loadPreset, so that call
 * receives the saved label and fields.
 */
package app.callbacks3;

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset;
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel;

/**
 * Continuation state of {@link FinishViewModel#loadPreset}.
 */
public final class FinishViewModelLoadPresetContinuation extends oc.c_2 {

    public FinishViewModel viewModel;

    public DomainPreset preset;

    public Object result;

    public final FinishViewModel model;

    public int label;

    public FinishViewModelLoadPresetContinuation(FinishViewModel model, oc.c_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits; a label of 1 becomes Integer.MIN_VALUE
        // + 1.
        this.label |= Integer.MIN_VALUE;
        return FinishViewModel.loadPreset(this.model, this);
    }
}
