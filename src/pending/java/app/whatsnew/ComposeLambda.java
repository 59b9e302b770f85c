/*
 * Two stateless composable bodies selected by kind and exposed as the singletons lambda0 and
 * lambda1. Kind 0 draws ScreenUtils.WizardScreen. Kind 1 draws WorkoutTheme with
 * ComposeLambdas.lambda1 as its content, and that holds lambda0, so the theme wraps the wizard
 * screen.
 */
package app.whatsnew;

import app.compat.WorkoutThemeKt;
import app.screens.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public static final ComposeLambda lambda0 = new ComposeLambda(0);
    public static final ComposeLambda lambda1 = new ComposeLambda(1);
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch(this.kind) {
            case 0: {
                k0.p_2 composer = (k0.p_2)composerArg;
                // Skip when the composer reports nothing to recompose.
                if((((Number)changed).intValue() & 3) == 2) {
                    k0.r_2 composerImpl = (k0.r_2)composer;
                    if(composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                Object compositionLocal = k0.u_2.a;
                ScreenUtils.WizardScreen(null, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                k0.p_2 composer = (k0.p_2)composerArg;
                // Mirrors the kind 0 check, so both branches skip drawing under the same flags.
                if((((Number)changed).intValue() & 3) == 2) {
                    k0.r_2 composerImpl = (k0.r_2)composer;
                    if(composerImpl.F()) {
                        composerImpl.Z();
                        return Unit.INSTANCE;
                    }
                }
                Object compositionLocal = k0.u_2.a;
                WorkoutThemeKt.WorkoutTheme(ComposeLambdas.lambda1, composer, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
