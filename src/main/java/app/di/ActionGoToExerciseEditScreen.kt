/*
 * Describes a navigation action to the exercise edit screen, carrying the exercise and the screen
 * mode as arguments. The arguments getter builds a fresh Bundle on each read and picks
 * putParcelable or putSerializable for each argument by checking its declared class. It throws
 * UnsupportedOperationException when a type implements neither.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import java.io.Serializable

data class ActionGoToExerciseEditScreen(
    val exerciseValue: DomainExercise,
    val screenMode: ScreenMode,
) : NavDirections {
    /**
     * Resource id of the action that the navigation graph resolves to the edit screen destination.
     */
    override val actionId: Int
        get() = R.id.actionGoToExerciseEditScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not the runtime object, so the branch is fixed
            // per type; the keys must match the argument names the destination reads.
            if (Parcelable::class.java.isAssignableFrom(DomainExercise::class.java)) {
                result.putParcelable("exercise_value", exerciseValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainExercise::class.java)) {
                result.putSerializable("exercise_value", exerciseValue as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DomainExercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(ScreenMode::class.java)) {
                result.putParcelable("screen_mode", screenMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScreenMode::class.java)) {
                result.putSerializable("screen_mode", screenMode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ScreenMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
