/*
 * Composable body that wraps the history banner header in the workout theme. It runs unless the
 * low two bits of i equal 2 and the composer reports that it may skip; in that case skipToGroupEnd
 * keeps the previous output.
 */
package app.workout.ui;

import androidx.compose.runtime.Composer;
import app.compat.WorkoutThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;


public final class HistoryContent implements Function2 {
    public final VisibilityAdapter.VisibilityViewHolder $state;

    public HistoryContent(VisibilityAdapter.VisibilityViewHolder visibilityViewHolder) {
        this.$state = visibilityViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((Composer) composer).getSkipping()) {
            // A new tracked lambda is built around HistoryHeaderContent, carrying the same view
            // holder, and becomes the theme's content.
            WorkoutThemeKt.WorkoutTheme(ComposableLambdaKt.composableLambda(composer, 181086811, true, new HistoryHeaderContent(this.$state)), composer, 6);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
    }
}
