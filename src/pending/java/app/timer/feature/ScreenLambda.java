package app.timer.feature;

import androidx.compose.runtime.Composer;
import app.compat.WorkoutThemeKt;
import app.timer.screen.TimerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class backs two lambdas, chosen by kind: 0 draws TimerScreen, any other value draws
 * WorkoutTheme around contentLambdaA.
 */
public final class ScreenLambda implements Function2 {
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
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                Composer composerImpl;
                // The body is bypassed through skipToGroupEnd() only when the low two bits of changed
                // equal 2 and getSkipping() returns true.
                if ((changed & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TimerScreenKt.TimerScreen(null, composer, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // contentLambdaA wraps firstLambda, so this branch draws the kind 0 timer
                    // screen inside the theme.
                    WorkoutThemeKt.WorkoutTheme(ComposableLambdas.contentLambdaA, composer, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
