/*
 * Continuation that, when resumed, stores the incoming result, sets the sign bit of label and
 * calls delegate.execute again with itself.
 */
package coroutine;

import coroutines.internal.SuspendLambda;

public final class ResumableContinuation extends SuspendLambda {
    public Object result;
    public int label;
    public final FeatureType delegate;
    public FeatureType outer;

    public ResumableContinuation(FeatureType delegate, SuspendLambda completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The other bits are kept, so a label of 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        // 以当前续体重新进入挂起函数
        return delegate.execute(null, this);
    }

}
