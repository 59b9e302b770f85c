/*
 * Composable body that shows the shared title lambda inside the workout theme. It skips, like the
 * other bodies, when the low two bits of i are 2 and the composer may skip.
 */
package app.workout.ui;

import androidx.compose.runtime.Composer;
import app.compat.WorkoutThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ScreenWrapperContent implements Function2 {
    public static final ScreenWrapperContent INSTANCE = new ScreenWrapperContent();

    public ScreenWrapperContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((Composer) composer).getSkipping()) {
            ComposableSingletons.INSTANCE.getClass();
            // The shared titleLambda instance is reused rather than building a new lambda on each
            // call.
            WorkoutThemeKt.WorkoutTheme(ComposableSingletons.titleLambda, composer, 6);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
    }
}
