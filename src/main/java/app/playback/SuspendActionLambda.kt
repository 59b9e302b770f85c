/*
 * A suspend function object that runs one of four bodies on `owner`, picked by `kind`. Each body
 * first casts `owner` to the type it needs. Kind 0 calls the TimerCoordinator's
 * `hapticFeedback.onVolumeChanged` when vibration is enabled. Kind 1 publishes every BraveTia
 * entry as the featured workouts of a PresetListViewModel. Kind 2 returns the text-to-speech
 * engine's available languages. Any other kind may show a dialog on MainActivity. Every body
 * except kind 2 returns Unit.
 */
package app.playback

import androidx.datastore.preferences.protobuf.x0_2
import app.analytics.DispatchFunction1
import app.analytics2.logEvent
import dialogs.DialogMode as DialogStyle
import app.presets.PresetListViewModel
import app.speech.TtsEngine
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.feature.main.MainActivity
import kotlinx.collections.immutable.toImmutableList

/**
 * Suspend action run for [owner]; [kind] selects which body is executed.
 */
class SuspendActionLambda(private val owner: Any, private val kind: Int) : suspend (Any?) -> Any {

    override suspend fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // `owner` must match the type expected by `kind`, otherwise the cast throws
            // ClassCastException.
            val coordinator = owner as TimerCoordinator
            if (coordinator.settings.vibrationEnabled) {
                coordinator.hapticFeedback.onVolumeChanged()
            }
            Unit
        }

        1 -> {
            val repository = (owner as PresetListViewModel).uiStateHolder
            val entries = BraveTia.entries
            repository.setFeaturedWorkouts(entries.toImmutableList())
            Unit
        }

        // A null language set is replaced by an empty set, so this body never returns null.
        2 -> (owner as TtsEngine).textToSpeech.availableLanguages ?: emptySet<java.util.Locale>()

        else -> {
            val activity = owner as MainActivity
            // The event is logged and the dialog shown only when this flag is set. In both cases
            // the body returns Unit.
            if (x0_2.f) {
                activity.requestCallbacks.logEvent("CongratulationBottomSheetOpen", DispatchFunction1(1))
                val title = activity.getString(2131952414)
                val builder = InteractionDialogConfig.Builder(title)
                builder.image = InteractionDialogImage(2131231069)
                builder.message = activity.getString(2131952413)
                builder.primaryButton = InteractionDialogButton(android.R.string.ok)
                val dialogStyle = DialogStyle.DIALOG
                builder.type = dialogStyle
                builder.darkTheme = activity.isDarkTheme()
                builder.style = 2132017924
                builder.cancelable = true
                // The image, message, button, type, theme, style and cancelable fields are all set
                // on the builder before build, so the config carries every one of them.
                val config = builder.build()
                InteractionDialog.launch(activity, config)
            }
            Unit
        }
    }
}
