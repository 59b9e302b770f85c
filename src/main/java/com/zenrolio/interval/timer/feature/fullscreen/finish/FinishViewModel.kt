/*
 * Backs the screen shown when an interval workout ends: it turns the finished timer's totals into
 * display state, keeps note, mood and timer info in the saved state so they survive recreation,
 * and records the finished workout. The constructor builds uiState from timerInfo, then an init
 * flow keeps note, mood and the save-button flag in step with the saved-state keys.
 * PresetDeleteCoroutine and PresetIdUpdateCoroutine in this package read and write uiState,
 * timerInfo and useCases directly, which is why those members are not private. finishWorkout bumps
 * counters, stores the workout, resets the timer and emits the finished event, in that order.
 */
package com.zenrolio.interval.timer.feature.fullscreen.finish
import app.analytics2.ParamsBuilder

import app.analytics2.RequestCallbacks
import app.state.delegates.DefaultSavedStateDelegate
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import app.time2.AppDispatchers
import app.timeformat.DurationFormatter
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.presetname.SessionController
import promo.OneTimePromoPreferences
import app.premium.gate.PromoController
import app.settings.proto.SettingsController
import sharing.WorkoutShareService
import timercontrol.TimerFinishedEvent
import timercontrol.timerEvents
import finish.ui.DeleteDialogState
import finish.ui.UiState
import app.callbacks3.TimerUseCases
import workout.WorkoutParams

/**
 * SessionController members not overridden here go to presetNameDialogDelegate; onProgress and
 * onStart are overridden below.
 */
class FinishViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    internal val useCases: TimerUseCases,
    durationFormatter: DurationFormatter,
    presetNameDialogDelegate: SessionController,
    oneTimePromoPreferences: OneTimePromoPreferences,
    private val promoController: PromoController,
    internal val workoutSharer: WorkoutShareService,
    timerInfo: TimerInfo,
) : BaseViewModel(), SessionController by presetNameDialogDelegate {

    /**
     * Assigning this property, as PresetIdUpdateCoroutine does, feeds the TIMER_INFO_KEY flow read
     * in init, which recomputes isPreset.
     */
    var timerInfo: TimerInfo by DefaultSavedStateDelegate(savedStateHandle, TIMER_INFO_KEY, timerInfo)

    /**
     * Blank notes are kept here as typed; only finishWorkout turns a blank note into null.
     */
    internal var noteText: String by DefaultSavedStateDelegate(savedStateHandle, NOTE_TEXT_KEY, "")
    internal var mood: WorkoutMood by DefaultSavedStateDelegate(savedStateHandle, MOOD_KEY, WorkoutMood.EMPTY)

    /**
     * Mood and note start empty and are replaced by the saved values once the init flow runs. Only
     * isPreset (the save button) is recomputed later; the other visibility flags stay as first derived from
     * timerInfo.
     */
    internal val uiState = MutableStateFlow(
        UiState(
            totalWorkText = durationFormatter.formatClock(this.timerInfo.totalWorkoutDuration),
            totalRestText = durationFormatter.formatClock(this.timerInfo.totalRestDuration),
            workVisible = this.timerInfo.totalWorkoutDuration != Duration.ZERO,
            restVisible = this.timerInfo.totalRestDuration != Duration.ZERO,
            isPreset = this.timerInfo.presetId != DomainPreset.Stub.id,
            mood = WorkoutMood.EMPTY,
            noteText = "",
            presetVisible = this.timerInfo.braveTia == null,
            shareTooltipVisible = false,
            deleteDialogState = DeleteDialogState.Hidden,
        )
    )

    /**
     * Collectors get this read-only view; all writes go through uiState.
     */
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    val currentUiState: UiState get() = uiState.value

    init {
        // The screen-open event is logged only once per saved state
        if (savedStateHandle.get<Boolean>(FIRST_TIME_OPEN_KEY) ?: true) {
            // Each featured workout type has its own event name; a null braveTia means a regular
            // timer.
            val eventName = when (this.timerInfo.braveTia) {
                null -> "FinishScreenOpen"
                BraveTia.ABS -> "AbsWorkoutFinishScreenShow"
                BraveTia.UPPER_BODY -> "UpperBodyWorkoutFinishScreenShow"
                BraveTia.LOWER_BODY -> "LowerBodyWorkoutFinishScreenShow"
                BraveTia.HIIT -> "HiitWorkoutFinishScreenShow"
            }
            analytics.requestData(eventName) {}
            // Once false is stored, a ViewModel recreated from the same saved state skips the
            // event.
            savedStateHandle[FIRST_TIME_OPEN_KEY] = false
        }

        // Seeded with the current property values, the combine emits once at start, which is what
        // fills mood and noteText in uiState; any later write to one of the three keys runs the
        // update again.
        combine(
            savedStateHandle.getStateFlow(NOTE_TEXT_KEY, noteText),
            savedStateHandle.getStateFlow(MOOD_KEY, mood),
            savedStateHandle.getStateFlow(TIMER_INFO_KEY, timerInfo),
            ::Triple,
        ).onEach { (note, currentMood, info) ->
            uiState.update {
                // copy keeps the totals, visibility flags and deleteDialogState as they are, so a
                // delete dialog shown by PresetDeleteCoroutine stays open across a note edit.
                it.copy(
                    noteText = note,
                    mood = currentMood,
                    isPreset = info.presetId != DomainPreset.Stub.id,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Mood and note are read from currentUiState, so they are whatever the init flow last copied
     * from the saved state.
     */
    suspend fun finishWorkout() {
        // Featured workouts add one to featuredWorkoutsFinished, e.g. 3 becomes 4.
        if (timerInfo.braveTia != null) {
            settingsController.updateSettings {
                it.copy(appState = it.appState.copy(featuredWorkoutsFinished = it.appState.featuredWorkoutsFinished + 1))
            }
        }

        // A hidden save button means presetId is the stub id, so no lookup happens. A preset that
        // is not found counts nothing.
        if (currentUiState.isPreset) {
            val preset = useCases.getPresetByIdUseCase.findPreset(timerInfo.presetId)
            if (preset != null) {
                // A preset can also count as imported below, so one finish may raise both
                // constructedWorkoutsFinished and freeSharedWorkoutUsages.
                if (preset.createdInConstructor) {
                    settingsController.updateSettings {
                        it.copy(appState = it.appState.copy(constructedWorkoutsFinished = it.appState.constructedWorkoutsFinished + 1))
                    }
                }
                // Only an imported workout of more than one exercise uses up one of the free runs.
                if (preset.imported && preset.exercises.size > 1) {
                    settingsController.updateSettings {
                        it.copy(appState = it.appState.copy(freeSharedWorkoutUsages = it.appState.freeSharedWorkoutUsages + 1))
                    }
                }
            }
        }

        // Incremented on every finish, whether or not a preset is linked.
        promoController.finishedWorkoutsCount++

        val note = currentUiState.noteText.takeIf { it.isNotBlank() }
        // A note of only spaces is saved as null; e.g. "  " gives null while " ok " is kept with
        // its spaces.
        useCases.saveWorkoutUseCase.createWorkout(
            WorkoutParams(
                timerInfo.presetId,
                currentUiState.mood,
                note,
                timerInfo.startTime,
                timerInfo.braveTia,
                timerInfo.exercises,
            )
        )
        // The timer is reset only after createWorkout returns, so an exception while saving leaves
        // the timer state and skips the finished event.
        useCases.deleteTimerUseCase.reset()
        timerEvents.emit(TimerFinishedEvent(true))
    }

    /**
     * Loads settings first so the whole settings object, as its toString text, is sent with the
     * mood name.
     */
    suspend fun logDoneClick() {
        val settings = settingsController.getSettings()
        val eventName = when (timerInfo.braveTia) {
            null -> "FinishScreenDoneClick"
            BraveTia.ABS -> "AbsWorkoutFinishScreenDoneClick"
            BraveTia.UPPER_BODY -> "UpperBodyWorkoutFinishScreenDoneClick"
            BraveTia.LOWER_BODY -> "LowerBodyWorkoutFinishScreenDoneClick"
            BraveTia.HIIT -> "HiitWorkoutFinishScreenDoneClick"
        }
        // The params receiver is cast to ParamsBuilder to add both values.
        analytics.requestData(eventName) { with(it as ParamsBuilder) {
            addParam("mood".stringParam(currentUiState.mood.name))
            addParam("settings".stringParam(settings.toString())) }
        }
    }

    /**
     * The name dialog's confirm: stores the workout's exercises as a preset under that name; the
     * new id, written into timerInfo, shows the save button as done.
     */
    override fun onProgress(presetId: Long, name: String) {
        // Launched in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            savePresetCoroutine(this@FinishViewModel, presetId, name)
        }
    }

    /** Asks the fullscreen host to close the finish screen. */
    fun closeScreen() {
        sendRoute(CloseScreen)
    }

    /** The name dialog's cancel: closes it and logs the cancel. */
    override fun onStart() {
        onStop()
        analytics.requestData("PresetNameDialogCancelClick") {}
    }

    companion object {
        /**
         * These three keys are shared by the property delegates and the init combine, so both must
         * keep the same strings.
         */
        private const val NOTE_TEXT_KEY = "com.zenrolio.interval.timer.feature.fullscreen.NOTE_TEXT"
        private const val MOOD_KEY = "com.zenrolio.interval.timer.feature.fullscreen.MOOD"
        private const val TIMER_INFO_KEY = "com.zenrolio.interval.timer.feature.fullscreen.TIMER_INFO"
        private const val FIRST_TIME_OPEN_KEY = "first_time_open"
    }

    /**
     * Snapshot of the finished run, written by hand as Parcelable so it can be stored in
     * SavedStateHandle.
     */
    data class TimerInfo(
        val totalWorkoutDuration: Duration,
        val totalRestDuration: Duration,
        val startTime: LocalDateTime,
        val presetId: Long,
        val braveTia: BraveTia?,
        val exercises: List<DomainExercise>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Field order here must match createFromParcel exactly, since a Parcel holds no field
         * names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Durations go out as whole nanoseconds; e.g. 90 seconds is written as 90000000000 and
            // read back to the same Duration.
            dest.writeLong(totalWorkoutDuration.inWholeNanoseconds)
            dest.writeLong(totalRestDuration.inWholeNanoseconds)
            dest.writeSerializable(startTime)
            dest.writeLong(presetId)
            // Int flag 0 marks a null braveTia; 1 is followed by the enum name.
            if (braveTia == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(braveTia.name)
            }
            // The count comes first so the reader knows how many parcelables follow; an empty list
            // writes just 0.
            dest.writeInt(exercises.size)
            for (exercise in exercises) {
                dest.writeParcelable(exercise, flags)
            }
        }

        /**
         * Android finds this object by the name CREATOR, which the companion's name supplies.
         */
        companion object CREATOR : Parcelable.Creator<TimerInfo> {
            override fun createFromParcel(parcel: Parcel): TimerInfo {
                val totalWorkoutDuration = parcel.readLong().toDuration(DurationUnit.NANOSECONDS)
                val totalRestDuration = parcel.readLong().toDuration(DurationUnit.NANOSECONDS)
                val startTime = parcel.readSerializable() as LocalDateTime
                val presetId = parcel.readLong()
                val braveTia = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the written name no longer matches a BraveTia
                    // constant.
                    BraveTia.valueOf(parcel.readString()!!)
                }
                val size = parcel.readInt()
                // For a count of 0 the repeat never runs and exercises stays empty.
                val exercises = ArrayList<DomainExercise>(size)
                repeat(size) {
                    // The class loader of TimerInfo resolves DomainExercise; a null entry throws
                    // through !!.
                    exercises.add(parcel.readParcelable<DomainExercise>(TimerInfo::class.java.classLoader)!!)
                }
                return TimerInfo(
                    totalWorkoutDuration = totalWorkoutDuration,
                    totalRestDuration = totalRestDuration,
                    startTime = startTime,
                    presetId = presetId,
                    braveTia = braveTia,
                    exercises = exercises,
                )
            }

            /**
             * Standard Creator hook; every entry starts as null.
             */
            override fun newArray(size: Int): Array<TimerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
