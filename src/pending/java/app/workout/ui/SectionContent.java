/*
 * Composable body that shows one history list item inside the workout theme. It keeps the item,
 * its section, the section-start and last-item flags, and the index. On each run it passes all
 * five to a new HistoryItemContent wrapped in a keyed composable lambda. It skips when the low two
 * bits of i are 2 and the composer reports that it is skipping.
 */
package app.workout.ui;

import app.calendar2.WorkoutItem;
import app.compat.WorkoutThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaKt;

import runtime.ComposeCompiler;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.OpaqueKey;

public final class SectionContent implements Function2 {
    public final WorkoutItem $model;
    public final HistoryList.Section $section;
    public final boolean $isSectionStart;
    public final boolean $isLastItem;
    public final int $index;

    public SectionContent(WorkoutItem workoutItem, HistoryList.Section section, boolean z, boolean z2, int index) {
        this.$model = workoutItem;
        this.$section = section;
        this.$isSectionStart = z;
        this.$isLastItem = z2;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The composer is cast to ComposerImpl, so it must be that implementation.
        if ((i & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            OpaqueKey key = ComposeCompiler.key;
            WorkoutThemeKt.WorkoutTheme(ComposableLambdaKt.composableLambda(120767682, new HistoryItemContent(this.$model, this.$section, this.$isSectionStart, this.$isLastItem, this.$index), composer), composer, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
