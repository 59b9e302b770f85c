/*
 * Composable content function that captures a UiState, a Flow and seven callbacks. When invoked
 * with a Composer and an int flag value, it either emits WorkoutListScreen with those captured
 * values or skips the group. It holds no other state, so each invocation replays the same captured
 * arguments.
 */
package app.calendar2;

import app.calendar3.WorkoutListKt;
import app.flow.Flow;

import compose.modifier.ModifierCompanion;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocal;
import app.runtime.LocalHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final UiState $state;
    public final Flow $flow;
    public final Function1 $firstCallback;
    public final Function1 $secondCallback;
    public final Function1 $thirdCallback;
    public final Function1 $fourthCallback;
    public final Function1 $fifthCallback;
    public final Function1 $sixthCallback;
    public final Function1 $seventhCallback;

    public ContentLambda(UiState uiState, Flow flow, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback) {
        this.$state = uiState;
        this.$flow = flow;
        this.$firstCallback = firstCallback;
        this.$secondCallback = secondCallback;
        this.$thirdCallback = thirdCallback;
        this.$fourthCallback = fourthCallback;
        this.$fifthCallback = fifthCallback;
        this.$sixthCallback = sixthCallback;
        this.$seventhCallback = seventhCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The group is skipped only when the flag's low two bits equal 2 (for 6, 6 & 3 = 2) and
        // the composer reports skipping. The && means the ComposerImpl cast runs only after that
        // bit test passes, and at that point the composer must be a ComposerImpl.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal local = LocalHolder.local;
            // The callbacks are passed in the order they were captured, with the Composer just
            // before the constant flags.
            WorkoutListKt.WorkoutListScreen(this.$state, this.$flow, androidx.compose.foundation.layout.e_2.d(ModifierCompanion.instance, 1.0f), this.$firstCallback, this.$secondCallback, this.$thirdCallback, this.$fourthCallback, this.$fifthCallback, this.$sixthCallback, this.$seventhCallback, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
