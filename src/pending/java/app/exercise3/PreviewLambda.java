/*
 * Composable bodies for previews. CONTENT draws PresetEditScreen with a null argument, and
 * THEMED_CONTENT draws ComposableSingletons.lambda1, which wraps CONTENT, inside WorkoutTheme.
 * Both skip drawing when the changed Int and the composer allow it.
 */
package app.exercise3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compat.WorkoutThemeKt;
import app.timer.coroutines.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public static final PreviewLambda CONTENT = new PreviewLambda(0);
    public static final PreviewLambda THEMED_CONTENT = new PreviewLambda(1);
    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) obj;
                // Drawing is skipped only when the low two bits of the Int equal 2 and the
                // composer is skipping. For example, 2 while skipping jumps to the group end,
                // while 0 or 3 always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    UiHelpersKt.PresetEditScreen(null, composer2, 0);
                } else {
                    ComposerImpl composer3 = (ComposerImpl) composer2;
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                // Uses the same skip test as CONTENT.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    // Wraps the plain preview content in the app theme
                    WorkoutThemeKt.WorkoutTheme(ComposableSingletons.lambda1, composer4, 6);
                } else {
                    ComposerImpl composer5 = (ComposerImpl) composer4;
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
