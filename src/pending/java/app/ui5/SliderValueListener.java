/*
 * One class for two callbacks, picked by constructor through kind. Kind 0 filters Float values,
 * forwarding only those not equal to step; kind 1 is a frame-time callback that records the first
 * frame time, computes elapsed nanoseconds scaled by step, and drives the ScreenContext with it.
 */
package app.ui5;

import app.math.MathUtils;

import compose.runtime.LongHolder;
import compose.runtime.LongSource;
import compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import transition.ScreenContext;

public final class SliderValueListener implements Function1 {
    public final int kind;
    public final float step;
    public final Object target;

    public SliderValueListener(float step, Function1 function1) {
        this.kind = 0;
        this.step = step;
        this.target = function1;
    }

    public SliderValueListener(ScreenContext screenContext, float step) {
        this.kind = 1;
        this.target = screenContext;
        this.step = step;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Float fValueOf = (Float) obj;
                // Uses float inequality, so NaN is always forwarded.
                if (fValueOf.floatValue() != this.step) {
                    function1.invoke(fValueOf);
                }
                return Unit.INSTANCE;
            default:
                ScreenContext screenContext = (ScreenContext) this.target;
                long jLongValue = ((Long) obj).longValue();
                boolean paused = screenContext.isPaused();
                LongSource startTime = screenContext.startTimeNanos;
                // While paused the frame is ignored entirely, including the start-time capture.
                if (!paused) {
                    // The first frame marks the start time.
                    if (((LongHolder) startTime).get() == Long.MIN_VALUE) {
                        ((LongHolder) startTime).set(jLongValue);
                        ((MutableState) screenContext.state.running).setValue(Boolean.TRUE);
                    }
                    // For example, start 1000 and frame 5000 give 4000, and a step of 2 turns that
                    // into 2000 after rounding.
                    long elapsed = jLongValue - ((LongHolder) startTime).get();
                    float f_2 = this.step;
                    // A step of 0 skips the division and keeps the raw elapsed time, and onFrame
                    // is told so through its second argument being true.
                    if (f_2 != 0.0f) {
                        elapsed = MathUtils.roundToLong((double) elapsed / f_2);
                    }
                    // Play time is stored only by a context without a parent.
                    if (screenContext.parent == null) {
                        ((LongHolder) screenContext.playTimeNanos).set(elapsed);
                    }
                    screenContext.onFrame(elapsed, f_2 == 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
