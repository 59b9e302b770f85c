/*
 * Navigation step that carries one workout. actionId is a fixed constant, and arguments builds a
 * new Bundle with the workout under "workout_value" each time it is read.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import java.io.Serializable

data class ActionGoToWorkout(
    val workoutValue: DomainWorkout
) : NavDirections {

    override val actionId: Int
        get() = 2131361858

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // Parcelable wins over Serializable when DomainWorkout implements both. The test
            // checks the declared class, not workoutValue itself.
            if (Parcelable::class.java.isAssignableFrom(DomainWorkout::class.java)) {
                bundle.putParcelable("workout_value", workoutValue as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainWorkout::class.java)) {
                bundle.putSerializable("workout_value", workoutValue as Serializable)
            } else {
                // This is thrown from the getter, so the problem surfaces when the Bundle is read.
                throw UnsupportedOperationException(
                        DomainWorkout::class.java.name + " must implement Parcelable or Serializable " +
                                "or must be an Enum."
                )
            }

            return bundle
        }
}
