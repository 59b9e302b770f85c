/*
 * Binds a one-argument callback to a fixed argument so it can run later as a zero-argument
 * function. kind picks the argument type expected; for kind 2 the exercise is taken out of an
 * ExerciseItem before being passed on.
 */
package app.actions;

import app.presets.ui.FeaturedItem;
import app.timer.ui3.ExerciseItem;

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object argument;

    /**
     * Nothing is checked here; an argument of the wrong type surfaces as ClassCastException only
     * when invoke runs.
     */
    public DeferredCallback(Function1 callback, Object argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
         switch (this.kind) {
             case 0:
                 this.callback.invoke((SoundItem) this.argument);
                 return Unit.INSTANCE;
             case 1:
                 this.callback.invoke((AudioAsset) this.argument);
                 return Unit.INSTANCE;
             case 2: {
                 // The callback receives the inner FeaturedExercise, not the ExerciseItem that
                 // holds it.
                 FeaturedExercise exercise = ((ExerciseItem) this.argument).exercise;
                 this.callback.invoke(exercise);
                 return Unit.INSTANCE;
             }
             // Covers kind 3 and any other value, all treated as FeaturedItem.
             default:
                 this.callback.invoke((FeaturedItem) this.argument);
                 return Unit.INSTANCE;
         }
    }
}
