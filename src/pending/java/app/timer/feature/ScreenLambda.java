/*
 * Two shared Function2 instances, chosen by kind, each take a composer and a changed-flags integer
 * and return Unit. Kind 0 draws TimerScreen with a null first argument; any other kind draws
 * WorkoutTheme around ComposableLambdas.contentLambdaA.
 */
package app.timer.feature;

import app.compat.WorkoutThemeKt;
import app.timer.screen.TimerScreenKt;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Both are created once in the static initializer, with kinds 0 and 1, so callers reuse these
     * instances.
     */
    public static final ScreenLambda firstLambda;
    public static final ScreenLambda secondLambda;
    public final int kind;

    static {
        ScreenLambda lambda = new ScreenLambda(0);
        firstLambda = lambda;
        lambda = new ScreenLambda(1);
        secondLambda = lambda;
    }

    public ScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                p_2 composer = (p_2)composerArg;
                int changed = ((Number)changedArg).intValue();
                r_2 composerImpl;
                // When the low two bits of changed equal 2 and the composer's F() returns true,
                // Z() is called and nothing is drawn. For example, changed 6 has low bits 2, while
                // changed 7 has bits 3 and always draws.
                if ((changed & 3) == 2 && (composerImpl = (r_2)composer).F()) {
                    composerImpl.Z();
                } else {
                    x0_2 compositionLocal = u_2.a;
                    TimerScreenKt.TimerScreen(null, composer, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                p_2 composer = (p_2)composerArg;
                int changed = ((Number)changedArg).intValue();
                r_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (r_2)composer).F()) {
                    composerImpl.Z();
                } else {
                    x0_2 compositionLocal = u_2.a;
                    WorkoutThemeKt.WorkoutTheme(ComposableLambdas.contentLambdaA, composer, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
