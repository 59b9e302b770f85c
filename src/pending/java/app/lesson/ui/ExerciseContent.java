package app.lesson.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util3.ComposeBridgeKt;
import app.interval.util.AppUtils;

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExerciseContent implements Function2 {

    public final String title;
    public final FeaturedExercise exercise;
    public final boolean selected;
    public final boolean enabled;
    public final boolean visible;
    public final Modifier modifier;
    public final Function0 onClick;

    public ExerciseContent(String title, FeaturedExercise exercise, boolean selected, boolean enabled, boolean visible, Modifier modifier, Function0 onClick, int changed) {
        this.title = title;
        this.exercise = exercise;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    /**
     * Forwards the captured values unchanged on every call. The flag value always comes from
     * ComposeBridgeKt.updateChangedFlags(1), whatever changedArg holds, so this item is never skipped here.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ComposeBridgeKt.updateChangedFlags(1);
        AppUtils.FeaturedExerciseItem(title, exercise, selected, enabled, visible, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
