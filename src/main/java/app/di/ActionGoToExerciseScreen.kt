/*
 * Describes a navigation action to the exercise screen, passing a BraveTia workout and a
 * FeaturedExercise under the keys workout_value and exercise_value. Each read of arguments builds
 * a new Bundle. A value is stored as Parcelable when its declared class implements Parcelable,
 * otherwise as Serializable. If neither applies, the getter throws UnsupportedOperationException.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import java.io.Serializable

data class ActionGoToExerciseScreen(
    val workoutValue: BraveTia,
    val exerciseValue: FeaturedExercise,
) : NavDirections {
    /**
     * Resolves to the generated action id, which navigation uses together with arguments to reach
     * the destination.
     */
    override val actionId: Int
        get() = R.id.actionGoToExerciseScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Workout is checked before exercise, so if BraveTia supports neither interface
            // the exception fires before exerciseValue is touched.
            if (Parcelable::class.java.isAssignableFrom(BraveTia::class.java)) {
                result.putParcelable("workout_value", workoutValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BraveTia::class.java)) {
                result.putSerializable("workout_value", workoutValue as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BraveTia::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Parcelable wins when a class implements both interfaces, because it is tested first;
            // the cast that follows cannot fail, since the class check has already passed.
            if (Parcelable::class.java.isAssignableFrom(FeaturedExercise::class.java)) {
                result.putParcelable("exercise_value", exerciseValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeaturedExercise::class.java)) {
                result.putSerializable("exercise_value", exerciseValue as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FeaturedExercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
