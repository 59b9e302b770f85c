/*
 * Forwards an exercise name downstream only while the owner's current settings have sound enabled
 * and the alert type set to VOICE, and silently drops it otherwise. Settings are read again on
 * every emit.
 */
package app.playback

import app.settings.AlertType
import app.timer.phase.ExerciseName
import kotlinx.coroutines.flow.FlowCollector

class VoiceFilterCollector(private val downstream: FlowCollector<ExerciseName>, private val owner: TimerCoordinator) : FlowCollector<ExerciseName> {

    override suspend fun emit(exerciseName: ExerciseName) {
        val settings = owner.settings
        val shouldPlay = settings.soundEnabled && settings.alertType == AlertType.VOICE
        if (shouldPlay) {
            downstream.emit(exerciseName)
        }
    }
}
