package app.workout.ui;

import app.compat.WorkoutThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaKt;

import runtime.ComposeCompiler;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.OpaqueKey;

/**
 * Themed wrapper for the banner header. A new header lambda is built from the captured holder each
 * time this body composes.
 */
public final class HistoryContent implements Function2 {
    public final HistoryBanner.VisibilityViewHolder $state;

    public HistoryContent(HistoryBanner.VisibilityViewHolder visibilityViewHolder) {
        this.$state = visibilityViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            OpaqueKey key = ComposeCompiler.key;
            // Key 181086811 keeps the header lambda's group identity stable, while its captured
            // state can change between compositions.
            WorkoutThemeKt.WorkoutTheme(ComposableLambdaKt.composableLambda(181086811, new HistoryHeaderContent(this.$state), composer), composer, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
