/*
 * Single-argument suspend block that resets a SliderState to a new config and offset: it installs
 * the config, moves the offset, rewinds the step index to 1 and stops playback. invoke builds a
 * fresh copy through create and runs it at once, returning Unit without suspending.
 */
package app.slider;

import k0.k1_2;
import k0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepSetterLambda extends oc.j_2 implements Function1 {
    public final SliderState $state;
    public final e4.e_2 $config;
    public final float $offset;
    public final boolean $forceReset;

    public StepSetterLambda(SliderState $state, e4.e_2 $config, float $offset, boolean $forceReset, mc.a_2 $completion) {
        super(1, $completion);
        this.$state = $state;
        this.$config = $config;
        this.$offset = $offset;
        this.$forceReset = $forceReset;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
        g2.g_2.i0($result);
        t0_2 sliderConfig = $state.sliderConfig;
        ((k1_2) sliderConfig).setValue($config);
        $state.setOffset($offset);
        $state.setStepIndex(1);
        SliderState.setPlaying($state, false);
        // With forceReset, restoring the marker makes the next advance count zero elapsed time.
        if ($forceReset) {
            t0_2 lastFrameTime = $state.lastFrameTime;
            ((k1_2) lastFrameTime).setValue(Long.MIN_VALUE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final mc.a_2 create(mc.a_2 completion) {
        StepSetterLambda lambda = new StepSetterLambda($state, $config, $offset, $forceReset, completion);
        return lambda;
    }

    @Override
    public final Object invoke(Object completion) {
        return ((StepSetterLambda) create((mc.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
