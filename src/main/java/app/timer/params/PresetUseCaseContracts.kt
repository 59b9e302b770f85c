package app.timer.params

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

// The preset use cases the screens call; the implementations are in app.presets2.

/** The preset to store with its two hint flags (see Params). */
typealias TimerParams = Params

/** Stores a new preset and returns its id. */
interface CreatePresetUseCase {
    suspend fun applyPresetAndGetDuration(params: TimerParams): Long
}

/** Deletes a preset; clearPresetForWorkout takes the id of the preset to remove. */
interface DeletePresetUseCase {
    suspend fun clearPresetForWorkout(workoutId: Long)
}

/** The stored preset with that id, or null when there is none. */
interface GetPresetByIdUseCase {
    suspend fun findPreset(presetId: Long): DomainPreset?
}

/** The stored presets, newest first (PresetsFlowProvider). */
interface ObservePresetsUseCase {
    fun presets(): kotlinx.coroutines.flow.Flow<List<DomainPreset>>
}

/** The name PresetsFlowProvider implements; the same use case as ObservePresetsUseCase. */
typealias GetPresetsUseCase = ObservePresetsUseCase

/** Stores an edited preset (PresetUpdater); callers invoke it directly. */
interface UpdatePresetUseCase {
    suspend fun updatePreset(preset: DomainPreset)

    suspend operator fun invoke(preset: DomainPreset) = updatePreset(preset)
}
