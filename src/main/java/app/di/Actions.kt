/*
 * Factory functions for the navigation steps. Each one forwards its parameters unchanged to the
 * matching constructor and returns a new instance.
 */
package app.di

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode

object Actions {

    @JvmStatic
    fun createIndexAction(index: Int): GoToBraveTiaAction {
        return GoToBraveTiaAction(index)
    }

    fun createPresetEditScreen(
        screenMode: ScreenMode,
        previousScreen: String,
        presetValue: DomainPreset
    ): ActionGoToPresetEditScreen {
        return ActionGoToPresetEditScreen(screenMode, previousScreen, presetValue)
    }

    fun createPresetFullscreen(presetValue: DomainPreset): ActionGoToPresetFullscreen {
        return ActionGoToPresetFullscreen(presetValue)
    }

    fun createWorkoutAction(workoutValue: DomainWorkout): ActionGoToWorkout {
        return ActionGoToWorkout(workoutValue)
    }

    fun createWorkoutNoteAction(workoutValue: DomainWorkout): ActionGoToWorkoutNote {
        return ActionGoToWorkoutNote(workoutValue)
    }
}
