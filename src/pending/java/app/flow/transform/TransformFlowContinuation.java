/*
 * Carries the progress of TimerRefreshAction.refresh across suspensions; on resume, invokeSuspend
 * records the value in result and calls refresh with this object so that it can continue.
 */
package app.flow.transform;

import coroutines.internal.ContinuationImpl;

public final class TransformFlowContinuation extends ContinuationImpl {
    public TimerRefreshAction L$0;
    public Object L$1;
    public Object result;
    /**
     * label holds the step that refresh has reached, plus the resume flag set below.
     */
    public int label;
    public final TimerRefreshAction this$0;

    public TransformFlowContinuation(TimerRefreshAction timerRefreshAction, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timerRefreshAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
