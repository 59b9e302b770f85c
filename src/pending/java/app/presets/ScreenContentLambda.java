/*
 * Two shared composable lambdas, picked by variant. screenContent draws WorkoutsScreen with null
 * first arguments. timerContent, and any other nonzero variant, draws
 * ScreenComposables.screenComposable inside WorkoutTheme.
 */
package app.presets;

import app.compat.WorkoutThemeKt;
import app.presets.ui.WorkoutsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public static final ScreenContentLambda screenContent;
    public static final ScreenContentLambda timerContent;
    
    static {
        screenContent = new ScreenContentLambda(0);
        timerContent = new ScreenContentLambda(1);
    }
    
    public ScreenContentLambda(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            default: {
                final k0.p_2 composer = (k0.p_2)o;
                // Draw unless the composer may skip this group
                if ((((Number)o2).intValue() & 0x3) != 0x2 || !((k0.r_2)composer).F()) {
                    k0.x0_2 localRes = k0.u_2.a;
                    final s0.c_2 screenComposable = ScreenComposables.screenComposable;
                    WorkoutThemeKt.WorkoutTheme(screenComposable, composer, 6);
                }
                else {
                    ((k0.r_2)composer).Z();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final k0.p_2 composer2 = (k0.p_2)o;
                // This is the same skip test as in the default branch, applied to the same int
                // flag.
                if ((((Number)o2).intValue() & 0x3) != 0x2 || !((k0.r_2)composer2).F()) {
                    k0.x0_2 localRes2 = k0.u_2.a;
                    WorkoutsUiKt.WorkoutsScreen(null, null, composer2, 0);
                }
                else {
                    ((k0.r_2)composer2).Z();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
