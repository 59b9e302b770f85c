/*
 * Runs one of 29 small two-argument suspend bodies, picked by `branch`. The bodies cover UI state,
 * timer statistics, surveys, presets, workouts and job handling. `create` makes a fresh instance
 * for each call and keeps `branch` and `secondArg`. For some branches `firstArg` comes from the
 * call argument; for the others it is the captured value. `invoke` then runs `invokeSuspend` on
 * that instance at once. No body awaits another suspend call, so each one computes its result in a
 * single pass and returns it directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timer.tasks

import android.content.Intent
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.about.AboutViewModel
import app.about.info.AndroidAppInfo
import app.banner.BannerProvider
import feature.settings.colors.ColorsSettingsViewModel
import app.common.AnalyticsUtils
import app.common.CommonBlock
import app.compose.ComposeBlock
import app.core.CoreBlock
import app.core.PackageManagerUtils
import app.details.PresetDetailsViewModel
import app.exercise3.ExerciseIdComparator
import app.exercise3.PresetEditViewModel
import preset.edit.state.ExerciseItem
import app.events.ResetToRootEvent
import app.flags.UserTier
import app.dialog2.ActionSource
import app.history.WorkoutHistoryRepository
import app.jobs.JobHolder
import app.presetname.BackStack
import app.preset3.PresetViewModel
import app.presets2.PresetApplier
import app.presets2.PresetByIdFinder
import app.presets2.PresetUpdater
import app.presets.params.PresetParams
import app.presets.ui.PresetsUiModelImpl
import app.presets.ui.ProBannerState
import app.registry.KeyedRegistry
import app.registry.RegistryKey
import app.release.ReleaseUtils
import app.settings.ui2.SettingsViewModel
import app.soundeffects.SoundEffectsViewModel
import app.state.AppInfoState
import app.state.PresetSettings
import app.state.SoundsUi
import app.state.UserUiState
import app.preset2.DataPreset
import app.survey.PresetListSurveyViewModel
import app.survey.PresetSurveyViewModel
import app.survey.storage.SurveyStorageImpl
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.playback.TimerSession
import app.workout.WorkoutRecord
import app.workout.sync.WorkoutRepositoryImpl
import app.workout.repository.WorkoutSyncRepositoryImpl
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One class holds every body, so the selector and the two argument slots must agree. Each branch
 * casts `firstArg` and `secondArg` to the types it expects, and a wrong pairing fails with
 * ClassCastException when the body runs.
 */
class ActionContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
   /**
    * Selects the body that `invokeSuspend` runs. `create` passes it on unchanged, except that any
    * value above 27 becomes 28, which runs the same final body.
    */
   val branch: Int
   /**
    * Either captured at construction or filled in by `create` from the first call argument. The
    * two-argument constructor leaves it null until `create` sets it.
    */
   var firstArg: Any? = null
   /**
    * Captured once and copied into every instance that `create` makes.
    */
   val secondArg: Any?

   constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, branch: Int) : super(2, completion) {
      this.branch = branch
      this.firstArg = firstArg
      this.secondArg = secondArg
   }

   /**
    * Used by `create` for the branches whose `firstArg` is the call argument. `create` sets that
    * field right after construction.
    */
   constructor(secondArg: Any?, completion: Continuation<Any?>?, branch: Int) : super(2, completion) {
      this.branch = branch
      this.secondArg = secondArg
   }

   /**
    * `value` is the first call argument. Example: branch 3 called with a `TimerPhase` p gets a
    * copy whose `firstArg` is p. Branch 5 ignores `value` and reuses its captured registry.
    */
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      @Suppress("UNCHECKED_CAST")
      val continuation = completion as Continuation<Any?>
      val created = when (branch) {
         0 -> ActionContinuation(secondArg, continuation, 0).also { it.firstArg = value }
         1 -> ActionContinuation(secondArg, continuation, 1).also { it.firstArg = value }
         2 -> ActionContinuation(secondArg, continuation, 2).also { it.firstArg = value }
         3 -> ActionContinuation(secondArg, continuation, 3).also { it.firstArg = value }
         4 -> ActionContinuation(secondArg, continuation, 4).also { it.firstArg = value }
         // Branches 5–7, 10–13 and 17–24 keep both captured arguments, so the call argument is
         // dropped for them.
         5 -> ActionContinuation(firstArg, secondArg, continuation, 5)
         6 -> ActionContinuation(firstArg, secondArg, continuation, 6)
         7 -> ActionContinuation(firstArg, secondArg, continuation, 7)
         8 -> ActionContinuation(secondArg, continuation, 8).also { it.firstArg = value }
         9 -> ActionContinuation(secondArg, continuation, 9).also { it.firstArg = value }
         10 -> ActionContinuation(firstArg, secondArg, continuation, 10)
         11 -> ActionContinuation(firstArg, secondArg, continuation, 11)
         12 -> ActionContinuation(firstArg, secondArg, continuation, 12)
         13 -> ActionContinuation(firstArg, secondArg, continuation, 13)
         14 -> ActionContinuation(secondArg, continuation, 14).also { it.firstArg = value }
         15 -> ActionContinuation(secondArg, continuation, 15).also { it.firstArg = value }
         16 -> ActionContinuation(secondArg, continuation, 16).also { it.firstArg = value }
         17 -> ActionContinuation(firstArg, secondArg, continuation, 17)
         18 -> ActionContinuation(firstArg, secondArg, continuation, 18)
         19 -> ActionContinuation(firstArg, secondArg, continuation, 19)
         20 -> ActionContinuation(firstArg, secondArg, continuation, 20)
         21 -> ActionContinuation(firstArg, secondArg, continuation, 21)
         22 -> ActionContinuation(firstArg, secondArg, continuation, 22)
         23 -> ActionContinuation(firstArg, secondArg, continuation, 23)
         24 -> ActionContinuation(firstArg, secondArg, continuation, 24)
         25 -> ActionContinuation(secondArg, continuation, 25).also { it.firstArg = value }
         26 -> ActionContinuation(secondArg, continuation, 26).also { it.firstArg = value }
         27 -> ActionContinuation(secondArg, continuation, 27).also { it.firstArg = value }
         else -> ActionContinuation(secondArg, continuation, 28).also { it.firstArg = value }
      }
      // The unchecked cast only satisfies the `create` signature. The object is still an
      // `ActionContinuation`, which `invoke` relies on.
      @Suppress("UNCHECKED_CAST")
      return created as Continuation<Unit>
   }

   /**
    * Every call works on a new instance, so two calls never share a `firstArg`. `p2` must be a
    * `Continuation`; otherwise the cast throws before any body runs.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (this.create(p1, p2 as Continuation<*>) as ActionContinuation).invokeSuspend(Result.success(Unit))
   }

   @Suppress("UNCHECKED_CAST")
   override fun invokeSuspend(result: Result<Any?>): Any? {
      when (this.branch) {
         0 -> {
            // Events of any other type are ignored, and the body still returns Unit.
            if (this.firstArg is ResetToRootEvent) {
               val backStack = (this.secondArg as SettingsViewModel).backStack
               val stack = listOf(ChildScreen.Settings)
               // The stack is replaced before the change is published, so an observer that reads
               // `backStack.stack` on the change already sees the single Settings entry.
               backStack.stack = stack
               backStack.changes.value = BackStack.StackChange(false, stack.last())
            }

            return Unit
         }

         1 -> {
            // Runs the blocking block on this thread; an interrupt caused by cancellation becomes a CancellationException.
            val coroutineContext = (this.firstArg as CoroutineScope).coroutineContext
            val block = this.secondArg as () -> Any?
            try {
               val threadState = Fc.A0_2()
               threadState.f = Fc.C_2.I(Fc.C_2.D(coroutineContext), threadState)
               val stateUpdater = Fc.A0_2.g
               // The loop runs `block` when the state is 2 or 3, or when it is 0 and the
               // compareAndSet succeeds. A failed compareAndSet reads the state again. Any other
               // value throws before `block` runs.
               while (true) {
                  val state = stateUpdater.get(threadState)
                  if (state != 0) {
                     if (state != 2 && state != 3) {
                        Fc.A0_2.n(state)
                        throw NullPointerException()
                     }
                  } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                     continue
                  }

                  try {
                     return block()
                  } finally {
                     // The `finally` makes `m()` run whether `block` returns or throws.
                     threadState.m()
                  }
               }
            } catch (e: InterruptedException) {
               // `initCause` keeps the original interrupt visible as the cause.
               throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
            }
         }

         2 -> {
            val activity = this.secondArg as FullscreenActivity
            // A null or non-`ActionSource` value throws instead of finishing the activity.
            val action = this.firstArg as ActionSource?
            if (action !is ActionSource) {
               throw NoWhenBranchMatchedException()
            }
            val intent = Intent()
            intent.putExtra("com.zenrolio.interval.timer.commons.ui.KEY_COMPLETED", action.completed)
            // -1 is `Activity.RESULT_OK`. The caller receives the completed flag under the extra
            // key, and then the activity closes.
            activity.setResult(-1, intent)
            activity.finish()
            return Unit
         }

         3 -> {
            // Accumulates how long each kind of phase has been running.
            val phase = this.firstArg as TimerPhase
            val stats = (this.secondArg as TimerSession).dispatcher
            // Read once, before any update. It is used only by the finished adjustment further
            // down.
            val elapsed = stats.elapsed
            // Captured before `stats.phase` is overwritten below, so the finished check compares
            // against the phase seen before this emission.
            val previousPhase = stats.phase
            // A repeat of the stored class and state changes nothing here, so duplicate emissions
            // never add time twice. The finished check below skips them as well.
            if (!(previousPhase?.javaClass == phase.javaClass && stats.phase?.state == phase.state)) {
               // Same class, new state. PAUSED adds the time since that class's marker to its
               // duration. Any other state restarts the marker. Example: a running main phase
               // marked at t=0 that pauses at t=30s adds 30s to `mainDuration`.
               if (stats.phase?.javaClass == phase.javaClass) {
                  if (phase.state == TimerPhase2.PAUSED) {
                     if (phase is TimerStateRunning) {
                        stats.mainDuration = stats.mainDuration + (stats.mainMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                     if (phase is TimerStatePaused) {
                        stats.playbackDuration = stats.playbackDuration + (stats.playbackMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                  } else {
                     if (phase is TimerStateRunning) {
                        stats.mainMarker = TimeSource.Monotonic.markNow()
                     }
                     if (phase is TimerStatePaused) {
                        stats.playbackMarker = TimeSource.Monotonic.markNow()
                     }
                  }
               } else if (phase.state == TimerPhase2.RUNNING) {
                  if (phase is TimerStatePaused) {
                     stats.playbackMarker = TimeSource.Monotonic.markNow()
                     if (stats.phase?.state == TimerPhase2.RUNNING) {
                        stats.mainDuration = stats.mainDuration + (stats.mainMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                  }
                  if (phase is TimerStateRunning) {
                     stats.mainMarker = TimeSource.Monotonic.markNow()
                     if (stats.phase?.state == TimerPhase2.RUNNING) {
                        stats.playbackDuration = stats.playbackDuration + (stats.playbackMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                  }
               }

               // On finish, the stored phase's clock is closed only if that phase was still
               // running. A paused phase has already banked its time.
               if (phase is TimerStateFinished) {
                  if (stats.phase?.state == TimerPhase2.RUNNING) {
                     if (stats.phase is TimerStateRunning) {
                        stats.mainDuration = stats.mainDuration + (stats.mainMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                     if (stats.phase is TimerStatePaused) {
                        stats.playbackDuration = stats.playbackDuration + (stats.playbackMarker?.elapsedNow() ?: Duration.ZERO)
                     }
                  }
               }

               stats.phase = phase
            }

            // Adds `elapsed` only to clocks that recorded some time. Example: main 40s, playback
            // zero, elapsed 5s gives main 45s, while playback stays zero.
            if (phase is TimerStateFinished && !(previousPhase?.javaClass == phase.javaClass && previousPhase?.state == phase.state)) {
               if (stats.mainDuration != Duration.ZERO) {
                  stats.mainDuration = stats.mainDuration + elapsed
               }
               if (stats.playbackDuration != Duration.ZERO) {
                  stats.playbackDuration = stats.playbackDuration + elapsed
               }
            }

            return Unit
         }

         4 -> {
            val tier = this.firstArg as UserTier
            val uiModel = (this.secondArg as PresetViewModel).uiModel
            // The Boolean from `mc.c_2.U(tier)` picks between a Visible banner and Hidden.
            val isPro = mc.c_2.U(tier)
            val model = uiModel as PresetsUiModelImpl
            // `update` retries its lambda when another writer changes the state in between, so
            // `currentBanner()` can run more than once per call.
            model.uiState.update { state ->
               val banner = if (isPro) {
                  ProBannerState.Visible((model.bannerSource as BannerProvider).currentBanner())
               } else {
                  ProBannerState.Hidden
               }
               state.copy(proBannerState = banner)
            }

            return Unit
         }

         5 -> {
            (this.firstArg as androidx.lifecycle.t_2).a(this.secondArg as KeyedRegistry)
            return Unit
         }

         6 -> {
            val key = this.secondArg as String
            val registry = this.firstArg as KeyedRegistry
            val handles = registry.handles
            val entries = registry.entries
            // Keys are removed from the pending keys, entries and handles only while the registry
            // is created or started. `retainedKeys` loses the key in every case.
            if (registry.isCreated || registry.isStarted) {
               entries[RegistryKey(key)]
               registry.pendingKeys.remove(RegistryKey(key))
               entries.remove(RegistryKey(key))
               val handle = handles.remove(RegistryKey(key))
               if (handle != null) {
                  // The removed handle is released together with a snapshot list of the handles
                  // that remain.
                  ReleaseUtils.release(handle, handles.values.toList())
               }
            }

            registry.retainedKeys.remove(RegistryKey(key))
            return Unit
         }

         7 -> {
            val continuation = this.secondArg as Continuation<Any?>

            // Catching Throwable sends every failure, errors included, to the waiting continuation
            // instead of the caller. The body returns Unit either way.
            try {
               val value = (this.firstArg as Callable<*>).call()
               continuation.resumeWith(Result.success(value))
            } catch (e: Throwable) {
               continuation.resumeWith(Result.failure(e))
            }

            return Unit
         }

         8 -> {
            // Starts a new job with the previous one and reports whether it could be stored as the current job.
            val scope = this.firstArg as CoroutineScope
            val holder = this.secondArg as JobHolder
            // Taking the previous job out empties the slot, so the new job's compareAndSet can
            // succeed unless another caller stores a job first.
            val previous = holder.jobRef.getAndSet(null)
            val jobRef = holder.jobRef
            // The new job is launched before it is stored and receives the previous job. If the
            // slot is taken, the result is false but the job keeps running.
            val job = scope.launch(block = CommonBlock(previous, holder, null, 26) as suspend CoroutineScope.() -> Unit)
            var stored = false

            while (true) {
               if (jobRef.compareAndSet(null, job)) {
                  stored = true
               } else if (jobRef.get() == null) {
                  continue
               }

               return stored
            }
         }

         9 -> {
            val scope = this.firstArg as CoroutineScope
            val screen = this.secondArg as EmpowerRatingScreen
            // One coroutine is launched per star, with its index. None of them is awaited.
            screen.starViews.forEachIndexed { index, star ->
               scope.launch(block = ComposeBlock(star as StarView, index, null, 2) as suspend CoroutineScope.() -> Unit)
            }

            return Unit
         }

         10 -> {
            val textState = this.firstArg as MutableState<TextFieldValue>
            val value = textState.value
            // True selects the whole text, for example "abc" gives `TextRange(0, 3)`. False puts
            // the cursor at 0. The text itself is kept.
            val selection = if ((this.secondArg as MutableState<Boolean>).value) {
               TextRange(0, textState.value.text.length)
            } else {
               TextRange.Zero
            }

            textState.value = value.copy(selection = selection)
            return Unit
         }

         11 -> {
            val mapper = (this.firstArg as PresetApplier).mapper
            val preset = (this.secondArg as PresetParams).preset
            // Converts the params' domain preset with the applier's mapper.
            return mapper.toDataPreset(preset)
         }

         12 -> {
            val dataPreset = this.firstArg as DataPreset?
            var mapped: Any? = null
            // A null preset gives null without calling the mapper.
            if (dataPreset != null) {
               mapped = (this.secondArg as PresetUpdater).mapper.toDomainPreset(dataPreset)
            }
            return mapped
         }

         13 -> {
            val mapper = (this.firstArg as PresetByIdFinder).mapper
            val preset = this.secondArg as DomainPreset
            return mapper.toDataPreset(preset)
         }

         14 -> {
            val settings = this.firstArg as PresetSettings
            // Only settings for the preset with the matching id are deactivated. Others are
            // returned as the same object.
            return if ((this.secondArg as DomainPreset).id == settings.presetId)
               settings.copy(isActive = false)
               else
               settings
         }

         15 -> {
            val scope = this.firstArg as CoroutineScope
            val viewModel = this.secondArg as PresetSurveyViewModel
            // The launched block runs concurrently and is not awaited before the storage writes
            // below.
            scope.launch(block = CoreBlock(viewModel, null, 17) as suspend CoroutineScope.() -> Unit)
            val countStorage = viewModel.surveyStorage as SurveyStorageImpl
            // The show count rises on every run, for example from 2 to 3, whether or not the
            // survey was answered.
            val showCount = countStorage.state.surveyShowCount + 1
            val countState = countStorage.state
            countState.surveyShowCount = showCount
            val surveyStorage = viewModel.surveyStorage
            val answers = viewModel.selectedAnswers
            val response = answers.value
            val responseStorage = surveyStorage as SurveyStorageImpl
            // The current answers are stored even when empty. Only a non-empty selection marks the
            // survey completed and calls `completeSurvey`.
            responseStorage.state.surveyResponse = response
            if (answers.value.isNotEmpty()) {
               val completedStorage = surveyStorage as SurveyStorageImpl
               completedStorage.state.surveyWasCompleted = true
               completedStorage.completeSurvey()
            }

            return Unit
         }

         16 -> {
            val scope = this.firstArg as CoroutineScope
            val viewModel = this.secondArg as PresetListSurveyViewModel
            // Same flow as branch 15, with the answers read through `selectedAnswers()`. That call
            // is made twice: once for storing and once for the emptiness check.
            scope.launch(block = CoreBlock(viewModel, null, 18) as suspend CoroutineScope.() -> Unit)
            val countStorage = viewModel.surveyStorage as SurveyStorageImpl
            val showCount = countStorage.state.surveyShowCount + 1
            val countState = countStorage.state
            countState.surveyShowCount = showCount
            val surveyStorage = viewModel.surveyStorage
            val response = viewModel.selectedAnswers()
            val responseStorage = surveyStorage as SurveyStorageImpl
            responseStorage.state.surveyResponse = response
            if (viewModel.selectedAnswers().isNotEmpty()) {
               val completedStorage = surveyStorage as SurveyStorageImpl
               completedStorage.state.surveyWasCompleted = true
               completedStorage.completeSurvey()
            }

            return Unit
         }

         17 -> {
            val mapper = (this.firstArg as WorkoutRepositoryImpl).mapper
            val workout = this.secondArg as DomainWorkout
            // Each mapping branch from here on returns the mapper's result unchanged.
            return mapper.toDataWorkout(workout)
         }

         18 -> {
            val mapper = (this.firstArg as WorkoutRepositoryImpl).mapper
            val record = this.secondArg as WorkoutRecord
            return mapper.toDomainWorkout(record)
         }

         19 -> {
            val mapper = (this.firstArg as WorkoutSyncRepositoryImpl).mapper
            val workout = this.secondArg as DomainWorkout
            return mapper.toDataWorkout(workout)
         }

         20 -> {
            (this.firstArg as View).draw(this.secondArg as Canvas)
            return Unit
         }

         21 -> {
            val viewModel = this.secondArg as PresetEditViewModel
            // Maps each exercise id to its new index. Example: ids [7, 3] give {7→0, 3→1}. A
            // duplicate id keeps the last index, since `associate` overwrites earlier keys.
            val positions = (this.firstArg as List<ExerciseItem>).withIndex().associate { (index, item) ->
               item.exerciseId to index
            }
            val sorted = viewModel.preset.exercises.sortedWith(ExerciseIdComparator(positions))
            // The move event is logged only when the order actually changed. The preset is
            // reassigned in both cases.
            if (sorted != viewModel.preset.exercises) {
               AnalyticsUtils.logEvent(viewModel.logger, "ConstructorExerciseMoved")
            }

            viewModel.preset = viewModel.preset.copy(exercises = sorted)
            return Unit
         }

         22 -> {
            val viewModel = this.firstArg as PresetEditViewModel
            val preset = viewModel.preset
            var name = this.secondArg as String
            // An empty name is replaced by a string from resources.
            if (name.length == 0) {
               name = viewModel.context.getString(2131952230)
            }

            // Positions are renumbered in the current order, for example three exercises get 0, 1
            // and 2. The copy is returned; `viewModel.preset` is not changed.
            val exercises = viewModel.preset.exercises.mapIndexed { index, exercise ->
               exercise.copy(position = index)
            }
            return preset.copy(name = name, isCustom = true, exercises = exercises)
         }

         23 -> {
            val mapper = (this.firstArg as WorkoutHistoryRepository).mapper
            val record = this.secondArg as WorkoutRecord
            return mapper.toDomain(record)
         }

         24 -> {
            val records = this.firstArg as List<WorkoutRecord>
            val mapper = (this.secondArg as WorkoutHistoryRepository).mapper
            // Keeps the record order. An empty list gives an empty list.
            return records.map { mapper.toDomain(it) }
         }

         25 -> {
            val preset = this.firstArg as DomainPreset
            (this.secondArg as PresetDetailsViewModel).savedState.set(preset, "preset_value")
            return Unit
         }

         26 -> {
            val state = this.firstArg as UserUiState
            val viewModel = this.secondArg as SoundEffectsViewModel
            val primary = viewModel.primarySound()
            val secondary = viewModel.secondarySound()
            // The sounds are rebuilt from the view model's current primary and secondary
            // selections. The rest of the state is kept.
            return state.copy(sounds = SoundsUi(primary, secondary))
         }

         27 -> {
            val info = this.firstArg as AppInfoState
            val context = ((this.secondArg as AboutViewModel).appInfo as AndroidAppInfo).context
            val packageManager = context.packageManager
            val packageName = context.packageName
            // `checkNotNull` throws IllegalStateException when the package has no version name.
            val versionName = checkNotNull(PackageManagerUtils.getPackageInfo(packageManager, packageName).versionName)
            return info.copy(versionName = versionName)
         }

         else -> {
            val state = this.firstArg as UserUiState
            val viewModel = this.secondArg as ColorsSettingsViewModel
            // Ordinals 0, 1 and 2 replace the primary, secondary and tertiary color with the
            // selected one. Any other ordinal throws.
            val colors = when (viewModel.colorRole.ordinal) {
               0 -> state.colors.copy(primary = viewModel.selectedColor())
               1 -> state.colors.copy(secondary = viewModel.selectedColor())
               2 -> state.colors.copy(tertiary = viewModel.selectedColor())
               else -> throw NoWhenBranchMatchedException()
            }
            return state.copy(colors = colors)
         }
      }
   }
}
