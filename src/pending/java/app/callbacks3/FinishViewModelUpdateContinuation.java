/*
 * Carries resume state for the suspending FinishViewModel.update: invokeSuspend records the resume
 * value in result, sets the sign bit of label without touching its lower bits, and passes this
 * object back into update.
 */
package app.callbacks3;

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel;

/**
 * Continuation state of {@link FinishViewModel#update}.
 */
public final class FinishViewModelUpdateContinuation extends oc.c_2 {

    public FinishViewModel viewModel;

    public Object result;

    public int label;

    public final FinishViewModel model;

    public FinishViewModelUpdateContinuation(FinishViewModel model, oc.c_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FinishViewModel.update(this.model, this);
    }
}
