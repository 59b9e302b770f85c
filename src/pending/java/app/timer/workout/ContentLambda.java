/*
 * Composable body with two variants chosen by kind. Kind 0 draws AppUtils.FeaturedExercisesScreen,
 * and any other kind wraps ComposableLambdas.cachedLambdaOne, which holds the kind-0 instance, in
 * WorkoutTheme. Both variants take a p_2 and a Number, share one skip test and return Unit.
 */
package app.timer.workout;

import app.compat.WorkoutThemeKt;
import app.interval.util.AppUtils;

import k0.p_2;
import k0.r_2;
import k0.u_2;
import k0.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public static final ContentLambda contentInstance = new ContentLambda(0);
    public static final ContentLambda previewInstance = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                r_2 composerImpl;
                // Skip the content when the composer reports that nothing changed.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                    composerImpl.Z();
                } else {
                    x0_2 compositionLocal = u_2.a;
                    AppUtils.FeaturedExercisesScreen(null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 composer = (p_2) obj;
                r_2 composerImpl;
                // Same test as the kind-0 branch, applied before the themed content.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).F()) {
                    composerImpl.Z();
                } else {
                    x0_2 compositionLocal2 = u_2.a;
                    ComposableLambdas.INSTANCE.getClass();
                    s0.c_2 composableLambda = ComposableLambdas.cachedLambdaOne;
                    // Passing cachedLambdaOne makes the theme wrap the kind-0 content, with 6 as
                    // the flag value.
                    WorkoutThemeKt.WorkoutTheme(composableLambda, composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
