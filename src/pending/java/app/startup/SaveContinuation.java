/*
 * Resumes StartupViewModel.initialize. invokeSuspend stores the resume value in result and sets
 * the sign bit of label. It then calls initialize again with the captured view model and this
 * object.
 */
package app.startup;

import coroutines.internal.SuspendLambda;

public final class SaveContinuation extends SuspendLambda {
    public StartupViewModel savedViewModel;
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public SaveContinuation(StartupViewModel startupViewModel, SuspendLambda suspendLambda) {
        super(suspendLambda);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StartupViewModel.initialize(this.viewModel, this);
    }
}
