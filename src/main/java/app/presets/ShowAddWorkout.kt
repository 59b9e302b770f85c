/*
 * Command carrying a shared preset, issued to offer adding that workout.
 */
package app.presets

import app.base.Command
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset

public data class ShowAddWorkout(val sharedPreset: SharedPreset) : Command
