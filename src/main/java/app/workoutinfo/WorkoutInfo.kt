package app.workoutinfo

import androidx.annotation.StringRes
import app.util2.getCategoryRes
import app.util2.getTitleRes
import app.util2.getTotalDuration
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia

/** What the featured workout preview tells of a workout: title, length, difficulty, description. */
object WorkoutInfo {
    @StringRes
    fun titleRes(workout: BraveTia): Int = workout.getTitleRes()

    /** The whole run, get-ready phase included. */
    fun durationMillis(workout: BraveTia): Long = workout.getTotalDuration().inWholeMilliseconds

    /** The same label as on the presets list (core / full body). */
    @StringRes
    fun difficultyRes(workout: BraveTia): Int = workout.getCategoryRes()

    @StringRes
    fun descriptionRes(workout: BraveTia): Int = when (workout) {
        BraveTia.ABS -> R.string.featured_abs_description
        BraveTia.UPPER_BODY -> R.string.featured_upper_body_description
        BraveTia.LOWER_BODY -> R.string.featured_lower_body_description
        BraveTia.HIIT -> R.string.featured_hiit_description
    }
}
