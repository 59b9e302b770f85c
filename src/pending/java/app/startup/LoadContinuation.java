/*
 * Resumes StartupViewModel's runStartupFlow. invokeSuspend stores the resume value in result and
 * sets the sign bit of label. It then calls runStartupFlow again on the captured view model,
 * passing this object so the same state carries over.
 */
package app.startup;

import coroutines.internal.SuspendLambda;

import reflection.KProperty;

public final class LoadContinuation extends SuspendLambda {
    public StartupViewModel savedViewModel;
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public LoadContinuation(StartupViewModel startupViewModel, SuspendLambda suspendLambda) {
        super(suspendLambda);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        KProperty[] kPropertyArr = StartupViewModel.delegatedProperties;
        return this.viewModel.runStartupFlow(this);
    }
}
