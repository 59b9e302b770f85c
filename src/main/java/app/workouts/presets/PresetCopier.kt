package app.workouts.presets

/**
 * Keeps past workouts in step with their preset (WorkoutPresetCopier): detaches them when the
 * preset's exercises change or it is deleted, or takes over its new name.
 */
interface PresetCopier {
    suspend fun copyPresetsForWorkoutId(workoutId: Long)

    suspend fun copyPresetsWithDuration(workoutId: Long)
}

typealias WorkoutToPresetLinks = PresetCopier
typealias WorkoutPresetLinks = PresetCopier
