package app.timer.workout.state

import app.assets.AssetsModuleInstaller
import app.assets.AssetsModuleState
import app.common.getExerciseNameRes
import app.text.LiteralText
import app.text.ResourceText
import app.timeformat.TimeSpanFormatter
import app.timer.ui3.AssetsState
import app.timer.ui3.ErrorState
import app.timer.ui3.ExerciseItem
import app.timer.ui3.ExitState
import app.timer.ui3.WorkoutPreviewState
import app.workoutinfo.WorkoutInfo
import app.workouts.WorkoutCatalog
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

/** Builds the featured workout preview's state holder (SwitchingProvider id 32, for WorkoutPreviewViewModel). */
class StateHolderFactory(
    private val durationFormatter: TimeSpanFormatter,
    private val assetsModuleInstaller: AssetsModuleInstaller,
) {
    operator fun invoke(workout: BraveTia): WorkoutPreviewStateHolder =
        WorkoutPreviewStateHolder(workout, durationFormatter, assetsModuleInstaller.installState.toAssetsState())

    private fun AssetsModuleState.toAssetsState(): AssetsState = when (this) {
        is AssetsModuleState.Installed -> ExitState
        is AssetsModuleState.Error -> ErrorState(ResourceText(R.string.assets_module_error), this)
    }
}

/** Holds the preview's state: the workout's texts and exercise rows, and its assets state. */
class WorkoutPreviewStateHolder(
    workout: BraveTia,
    val durationFormatter: TimeSpanFormatter,
    assetsState: AssetsState,
) {
    val state = MutableStateFlow(buildState(workout, assetsState))

    val uiState: StateFlow<WorkoutPreviewState> = state.asStateFlow()

    /** Rebuilds the texts and rows of the workout; the assets state stays as it is. */
    fun refresh(workout: BraveTia) {
        state.update { buildState(workout, it.assetsState) }
    }

    /**
     * One row per entry of the workout, in order (a repeated exercise gets a row each, keyed by its
     * place). Only exercises with a video open the exercise screen; Break has none.
     */
    fun buildExercises(exercises: List<FeaturedExercise>, workout: BraveTia): List<ExerciseItem> =
        exercises.mapIndexed { index, exercise ->
            ExerciseItem(
                id = index,
                exercise = exercise,
                name = ResourceText(exercise.getExerciseNameRes()),
                clickable = exercise.youtubeVideoId != null,
            )
        }

    private fun buildState(workout: BraveTia, assetsState: AssetsState) = WorkoutPreviewState(
        assetsState,
        ResourceText(WorkoutInfo.titleRes(workout)),
        LiteralText(durationFormatter.formatLongWords(WorkoutInfo.durationMillis(workout).milliseconds)),
        ResourceText(WorkoutInfo.difficultyRes(workout)),
        ResourceText(WorkoutInfo.descriptionRes(workout)),
        buildExercises(WorkoutCatalog.definitionOf(workout).exercises, workout),
    )
}
