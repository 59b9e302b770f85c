/*
 * Builds two shared composable wrappers when the class loads: one around the workouts screen body,
 * and one whose body draws the first wrapper inside WorkoutTheme.
 */
package app.presets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class ScreenComposables
{
    public static final ScreenComposables instance;
    public static final ComposableLambda screenComposable;
    public static final ComposableLambda timerComposable;
    
    static {
        instance = new ScreenComposables();
        // Built once at class load, so every caller shares the same wrapper instance.
        screenComposable = ComposableLambdaKt.composableLambdaInstance(1282414751, false, ScreenContentLambda.screenContent);
        // Its body reads screenComposable at draw time, so the wrapper above must exist first.
        timerComposable = ComposableLambdaKt.composableLambdaInstance(935885300, false, ScreenContentLambda.timerContent);
    }
}
