package sharing

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import share.WorkoutShareData

/**
 * Shares workouts as a link (ACTION_SEND) and reads a shared link's JSON back into a preset
 * (share.WorkoutSharer).
 */
interface WorkoutShareService {
    /** The preset in a shared link's JSON, or null when it cannot be read. */
    fun parsePreset(trainingJson: String): DomainPreset?

    fun shareWorkout(workout: DomainWorkout)

    fun shareData(shareData: WorkoutShareData)
}
