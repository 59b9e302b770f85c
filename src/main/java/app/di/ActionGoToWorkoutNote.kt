/*
 * Navigation step to the workout note with its own constant action id. On each read of arguments,
 * the workout goes into a new Bundle under "workout_value".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import java.io.Serializable

data class ActionGoToWorkoutNote(
    val workoutValue: DomainWorkout
) : NavDirections {

    override val actionId: Int
        get() = 2131361859

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // The branch is chosen from DomainWorkout's declared class, with Parcelable checked
            // before Serializable.
            if (Parcelable::class.java.isAssignableFrom(DomainWorkout::class.java)) {
                bundle.putParcelable("workout_value", workoutValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainWorkout::class.java)) {
                bundle.putSerializable("workout_value", workoutValue as Serializable)
            } else {
                // This is thrown from the arguments getter, so a type problem shows up when
                // navigation reads the Bundle, not when the action is constructed.
                throw UnsupportedOperationException(
                        DomainWorkout::class.java.name + " must implement Parcelable or Serializable " +
                                "or must be an Enum."
                )
            }

            return bundle
        }
}
