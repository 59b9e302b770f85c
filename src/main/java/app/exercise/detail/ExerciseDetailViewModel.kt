package app.exercise.detail

import androidx.lifecycle.SavedStateHandle
import app.analytics.ViewModelRefAction
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.common.getExerciseNameRes
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.video.ui.VideoState
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import exercisedetail.ExerciseDetailRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import savedstate.requireValue

/**
 * The featured workout's exercise video screen (route app.timer.workout.ExerciseScreen, nav action
 * actionGoToExerciseScreen with the arguments "workout_value" and "exercise_value"); the
 * VideoScreen composable (app.video.VideoViewModel) runs on it. [workoutType] picks the name of its
 * analytics events (ViewModelRefAction 12).
 */
class ExerciseDetailViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
) : BaseViewModel() {

    val workoutType: BraveTia = savedState.requireValue(WORKOUT_KEY)

    private val exercise: FeaturedExercise = savedState.requireValue(EXERCISE_KEY)

    private val mutableState = MutableStateFlow(VideoState(exercise.getExerciseNameRes(), exercise.youtubeVideoId))

    /** The exercise's name and its YouTube video. */
    val state: StateFlow<VideoState> = mutableState.asStateFlow()

    /** The player is ready: logs the workout's "...ExerciseVideoShow" event (ViewModelRefAction 12). */
    fun onVideoInitialized() {
        ViewModelRefAction(0, this, ExerciseDetailViewModel::class.java, "onVideoInitialized", "onVideoInitialized()V", 0, 12).invoke()
    }

    /** Top bar back or system back: the fragment goes back on this route. */
    fun onCloseClick() {
        sendRoute(ExerciseDetailRoute)
    }

    private companion object {
        const val WORKOUT_KEY = "workout_value"
        const val EXERCISE_KEY = "exercise_value"
    }
}
