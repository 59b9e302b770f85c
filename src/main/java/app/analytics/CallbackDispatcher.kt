@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.actions.AudioAsset
import app.actions.RingtoneAsset
import app.analytics2.RequestCallbacks
import app.base.BaseBottomSheetFragment
import app.calendar2.WorkoutItem
import androidx.compose.ui.node.currentValueOf
import app.compose.ContextMenuArea
import app.compose.ContextMenuKey
import app.flags.SubscriptionPlacement
import androidx.compose.ui.geometry.Offset
import app.history.HistoryViewModel
import app.history.OpenWorkoutAction
import androidx.compose.ui.text.input.CommitTextCommand as TextCommit
import app.interval.util.alignDurationDown
import app.interval.util.subtractSaturated
import app.picker.ResultDeliveryTask
import app.presets.BraveTiaScreen
import app.presets.PresetListViewModel
import app.presets.ShowOptions
import app.presets.Subscription as SubscriptionRoute
import app.presets.ui.FeaturedItem
import app.presets.ui.PresetItem
import app.settings.AlertType
import app.soundeffects.SoundEffectsViewModel
import app.sync.FocusStateListener as WorkoutSummaryViewModel
import app.timer.ui4.TimerViewModel
import app.timer.control.onAlert
import app.timer.workout.ExerciseScreen
import app.timer.workout.WorkoutPreviewViewModel
import androidx.compose.ui.input.key.KeyEventType as KeyEventTypes
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper
import app.ui.util.mapKeyAction
import app.units.TimeUnit
import app.util.ErrorReporter
import app.workout.detail.WorkoutDetailViewModel
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood as TouchEvent
import workoutnote.WorkoutFinishViewModel
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseInputController
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.update
import app.analytics2.logEvent
import kotlinx.coroutines.launch

/**
 * One callback type whose behaviour is chosen by kind. The receiver and the value are cast to the
 * types that branch expects, so a kind paired with the wrong receiver or value throws
 * ClassCastException when invoked.
 */
public class CallbackDispatcher(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {

    /** The argument order of the Java callers (SettingsOptionsContent): receiver first. */
    public constructor(receiver: Any, kind: Int) : this(kind, receiver)

    /**
     * Any kind not listed below, including negative or out-of-range values, falls to the last
     * branch and is treated as a history workout click.
     */
    public override fun invoke(value: Any?): Any? = when (kind) {
        /* Kind 0 calls a controller (TimerSessionController: onResume, onPause, sessions, onTimerItem)
           that exists nowhere; nothing in the app builds this kind.
        // On losing focus, each pending session is handed to onTimerItem in its own coroutine
        // before the list is cleared. Each launch holds its own element, so clearing right away
        // does not affect them.
        0 -> { val focused = value as Boolean; with(receiver as TimerSessionController) { if (focused) onResume() else { if (session != null) sessions.forEach { coroutineScope.launch { onTimerItem(it) } }; sessions.clear(); onPause() } } }
        */

        1 -> { val effect = value as AudioAsset; with(receiver as SoundEffectsViewModel) { selectSound(effect) /* selects, then plays it (SoundEffectsViewModel.selectSound holds the playback) */ } }

        2 -> { val sound = value as RingtoneAsset; with(receiver as SoundEffectsViewModel) { selectSound(sound) /* selects, then plays it (SoundEffectsViewModel.selectSound holds the playback) */ } }

        // The new rest duration is capped at PhaseMaxDuration. Analytics are logged only when the
        // call does not come from init.
        3 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.withRestDuration(it.restDuration.alignDurationDown(TimeUnit.SECONDS).coerceAtMost(DomainExercise.PhaseMaxDuration)) } }; if (!fromInit) analytics.logEvent("ExerciseRestPlusClick") } }

        // lastRestDirty records that the last rest was edited directly.
        4 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.copy(lastRestDuration = it.lastRestDuration.subtractSaturated(TimeUnit.SECONDS), lastRestSet = true) } }; if (!fromInit) analytics.logEvent("ExerciseLastRestMinusClick") } }

        5 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.copy(lastRestDuration = it.lastRestDuration.alignDurationDown(TimeUnit.SECONDS).coerceAtMost(DomainExercise.PhaseMaxDuration), lastRestSet = true) } }; if (!fromInit) analytics.logEvent("ExerciseLastRestPlusClick") } }

        6 -> { val name = value as String; with(receiver as ExerciseEditViewModel) { nameFlow.update { name } } }

        // Sets never drop below 1. For example, 1 stays 1 after minus.
        7 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.withSets((it.sets - 1).coerceAtLeast(1)) } }; if (!fromInit) analytics.logEvent("ExerciseSetsMinusClick") } }

        // Sets never exceed 99. For example, 99 stays 99 after plus.
        8 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.withSets((it.sets + 1).coerceAtMost(99)) } }; if (!fromInit) analytics.logEvent("ExerciseSetsPlusClick") } }

        9 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.copy(workDuration = it.workDuration.subtractSaturated(TimeUnit.WORK_STEP)) } }; if (!fromInit) analytics.logEvent("ExerciseWorkMinusClick") } }

        10 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.copy(workDuration = it.workDuration.alignDurationDown(TimeUnit.WORK_STEP).coerceAtMost(DomainExercise.PhaseMaxDuration)) } }; if (!fromInit) analytics.logEvent("ExerciseWorkPlusClick") } }

        11 -> { val fromInit = value as Boolean; with(receiver as ExerciseEditViewModel) { inputController.mutableState.update { with(inputController) { it.withRestDuration(it.restDuration.subtractSaturated(TimeUnit.SECONDS)) } }; if (!fromInit) analytics.logEvent("ExerciseRestMinusClick") } }

        12 -> { val error = value as Throwable; with(receiver as ErrorReporter) { invoke(error) } }

        13 -> { val exercise = value as FeaturedExercise; with(receiver as WorkoutPreviewViewModel) {
            when (workout) {
                BraveTia.ABS -> registerDefault(analytics, "AbsWorkoutExerciseClick")
                BraveTia.UPPER_BODY -> registerDefault(analytics, "UpperBodyWorkoutExerciseClick")
                BraveTia.LOWER_BODY -> registerDefault(analytics, "LowerBodyWorkoutExerciseClick")
                BraveTia.HIIT -> registerDefault(analytics, "HiitWorkoutExerciseClick")
            }
            sendRoute(ExerciseScreen(workout, exercise))
        } }

        // Tapping the mood that is already selected clears it to EMPTY. Any other mood replaces
        // it.
        14 -> { val mood = value as TouchEvent; with(receiver as WorkoutFinishViewModel) { onMoodClicked(mood) } }

        // An empty comment is stored as null rather than "".
        15 -> { val comment = value as String; with(receiver as WorkoutFinishViewModel) { onNoteChanged(comment) } }

        // The trailing Unit makes this branch return Unit instead of the launched Job.
        16 -> { val alert = value as AlertType; with(receiver as TimerViewModel) { viewModelScope.launch { onAlert(alert) }; Unit } }

        17 -> { val placement = value as SubscriptionPlacement; with(receiver as WorkoutDetailViewModel) { openSubscription(placement) } }

        /* Kind 18 is Compose's own key handling for a text field (TextFieldKeyInput: dead keys, key
           bindings, its private input session); Compose runs it itself and nothing in the app builds it.
        18 -> { val event = (value as KeyEventWrapper).nativeKeyEvent; with(receiver as TextInputController) {
            val input = run {
                // Only key-down events that carry a printable character become typed text. Control
                // characters fall through to the key binding path below.
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val u = event.unicodeChar
                    // A combining accent is held back and merged with the next typed character.
                    val resolved = if ((u and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Stores the accent without its combining flag bit. Nothing is committed
                        // for this key press.
                        deadKeyState.pending = u and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val pending = deadKeyState.pending
                        if (pending != null) {
                            deadKeyState.pending = null
                            // getDeadChar returns 0 when the accent and character don't combine.
                            // In that case the plain character is committed and the held accent is
                            // dropped.
                            KeyCharacterMap.getDeadChar(pending, u).takeIf { it != 0 } ?: u
                        } else {
                            u
                        }
                    }
                    // toChars yields a surrogate pair for code points above the Basic Multilingual
                    // Plane, so these characters commit as one unit.
                    if (resolved != null) TextCommit(String(Character.toChars(resolved)), 1) else null
                } else null
            }
            when {
                // Typed text is applied and the pending compose state cleared only in single-line
                // mode. Otherwise this returns false and the event is reported as unhandled.
                input != null -> if (singleLine) { apply(listOf(input)); composeState.pending = null; true } else false
                event.mapKeyAction() == KeyEventTypes.KeyDown -> {
                    val action = keyBindings.resolve(event)
                    // Actions marked consumed run only in single-line mode.
                    if (action != null && (!action.consumed || singleLine)) {
                        var handled = true
                        val command: (TextInputSession) -> Unit = { session -> handled = action(session) }
                        val current = currentValue
                        val session = TextInputSession(current, offsetMapping, textState.edit, composeState)
                        command(session)
                        // onValueChange is called only when the command changed the text or the
                        // selection, so commands that change nothing notify no one.
                        if (session.selection != current.selection || session.text != current.text) {
                            onValueChange(session.initialValue.copy(session.text, session.selection))
                        }
                        // Marked dirty after every resolved action, even when nothing changed.
                        handle?.dirty = true
                        handled
                    } else false
                }
                else -> false
            }
        } }
        */

        19 -> { val alert = value as AlertType; with(receiver as WorkoutSummaryViewModel) { viewModelScope.launch { onAlert(alert) }; Unit } }

        // Hides the content and blocks dismissal first. The result is then delivered only after
        // the collapse delay, and the sheet can't be cancelled in between.
        20 -> { val result = value as Int; with(receiver as SettingsOptionsBottomSheet) { contentVisible.value = false; isCancelable = false; requireView().handler.postDelayed(ResultDeliveryTask(this, result), BaseBottomSheetFragment.collapseDelay.inWholeMilliseconds); Unit } }

        21 -> { val item = value as PresetItem; with(receiver as PresetListViewModel) { onItemClicked(item); Unit } }

        22 -> { val item = value as PresetItem; with(receiver as PresetListViewModel) { onItemMenuClicked(item) } }

        23 -> { val item = value as FeaturedItem; with(receiver as PresetListViewModel) { onFeaturedItemClicked(item) } }

        24 -> { val placement = value as SubscriptionPlacement; with(receiver as PresetListViewModel) { sendRoute(SubscriptionRoute(placement)) } }

        // The menu opens only when one is stored under ContextMenuKey. Otherwise the tap is
        // ignored.
        25 -> { val position = value as Offset; with(receiver as ContextMenuArea) { val menu = currentValueOf(ContextMenuKey); if (menu != null) { val request = ContextMenuPosition(position); coroutineScope.launch { openMenu(menu, request) } } } }

        /* Kind 26 hands a params block to an analytics member (onRequestStarted) that exists nowhere;
           nothing in the app builds this kind.
        26 -> { @Suppress("UNCHECKED_CAST") val function = value as (Any?) -> Unit; with(receiver as RequestCallbacks) { analytics.onRequestStarted(function) } }
        */

        27 -> { val date = value as LocalDate; with(receiver as HistoryViewModel) { selectedDate = date } }

        28 -> { val month = value as YearMonth; with(receiver as HistoryViewModel) { currentMonth = month } }

        else -> { val item = value as WorkoutItem; with(receiver as HistoryViewModel) { analytics.requestData("HistoryWorkoutClick") { }; viewModelScope.launch { OpenWorkoutAction(this@with, item).openFullscreen() }; Unit } }
    }
}
