/*
 * Continuation object for UiHelpersKt.loadLottieAnimation, whose fields carry that call's state
 * across suspension. On resume it stores the result, sets the sign bit of label, and re-enters the
 * function passing only itself.
 */
package app.slider;

import app.timer.coroutines.UiHelpersKt;

public final class SuspendCallState extends oc.c_2 {
    public Object value;
    public Object state;
    public String key;
    public String tag;
    public Object result;
    public int label;

    public SuspendCallState(mc.a_2 $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return UiHelpersKt.loadLottieAnimation(null, null, null, null, null, null, this);
    }
}
