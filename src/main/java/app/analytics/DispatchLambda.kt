/*
 * Implements one (Any?) -> Any? function whose behaviour is picked by the opcode fixed at
 * construction, with captured as its only state. Most branches cast captured and the argument to
 * the types they expect, do one job (analytics parameters, scroll delta handling, semantics,
 * drawing, serialization, or building the finish view model) and return a result or Unit. Nothing
 * is kept between calls except what a branch writes into captured objects, such as the BooleanRef
 * or the offset state. A wrong type for either value throws ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.LifecycleOwner
import android.graphics.drawable.Drawable
import androidx.datastore.core.CorruptionException
import app.base.ViewModelLauncher
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModelFactory
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment
import com.zenrolio.interval.timer.feature.workout.featured.BraveTiaFragment
import androidx.datastore.core.Serializer
import app.analytics.defaultOnCorruption
import app.di.ActivityScopedComponent
import app.di.ApplicationComponent
import app.di.FinishViewModelProvider
import app.time2.PolicyStub
import app.analytics2.ParamsBuilder
import app.callbacks3.TimerUseCases
import app.scroll.OrientedOffset
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.time.DurationUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import promo.OneTimePromoPreferences
import app.toast.MessageSink
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.finish.FinishScreenViewModel as IntervalTimer
import app.workout.detail.WorkoutDetailViewModel
import app.analytics2.RequestCallbacks
import app.settings.proto.SettingsController
import app.premium.gate.PromoController
import app.timeformat.DurationFormatter
import app.bravetia.DeleteTimerUseCase
import app.bravetia.PauseTimerUseCase
import app.timer.params.CreatePresetUseCase
import app.timer.params.DeletePresetUseCase
import app.timer.params.GetPresetByIdUseCase
import workout.CreateWorkoutUseCase

// One function object for many call sites: opcode picks the behaviour, captured is the value it closes over.
class DispatchLambda(val captured: Any?, val opcode: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (this.opcode) {

            0 -> {
                // Once found.element is true it stays true and the argument is not read. Trace:
                // false with a disabled node stores false and returns true; a later enabled node
                // stores true and returns false.
                val found = this.captured as Ref.BooleanRef
                val receiverState: Boolean =
                    if (found.element) true else (argument as androidx.compose.foundation.gestures.ScrollableContainerNode).enabled
                found.element = receiverState
                !receiverState
            }

            // Passes both the serializer and the corruption exception to defaultOnCorruption and
            // returns whatever it returns.
            1 -> defaultOnCorruption(
                this.captured as Serializer<*>,
                argument as CorruptionException
            )

            5 -> {
                val fragment = this.captured as WorkoutFragment
                val it = argument as Boolean
                // Only true triggers a refresh; false leaves the model as it is.
                if (it) {
                    fragment.uiModel.refresh()
                }
                Unit
            }

            6 -> {
                val detailViewModel = this.captured as WorkoutDetailViewModel
                val logEvent = argument as ParamsBuilder
                with(logEvent) {
                    addParam("context".stringParam("fullscreen"))
                // "multi".
                    // "multi".
                    addParam("type".stringParam(if (detailViewModel.workout.exercises.size > 1) "multi" else "single"))
                }
                Unit
            }

            // Ignores the argument and always returns the captured value unchanged.
            8 -> this.captured

            // The list's scroll-delta consumer: applies the delta to the list and returns the part
            // consumed (sub-pixel remainders are kept by the list itself).
            10 -> (this.captured as LazyListState).dispatchRawDelta(argument as Float)

            11 -> {
                val fragment = this.captured as BraveTiaFragment
                val it = argument as Boolean
                if (it) {
                    fragment.uiModel.refresh()
                }
                Unit
            }

            12 -> {
                val state = this.captured as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
                val index = argument as Int
                // Maps an item index to the index of the grid line that holds it, using the span
                // layout provider's line tracking.
                state.getLineIndexOfItem(index)
            }

            // The same consumer for a lazy grid.
            13 -> (this.captured as LazyGridState).dispatchRawDelta(argument as Float)

            16 -> {
                val registry = this.captured as SaveableStateRegistry?
                if (registry != null) registry.canBeSaved(argument!!) else true
            }

            18 -> {
                val timerInfo = this.captured as FinishViewModel.TimerInfo
                val factory = argument as FinishViewModelFactory
                // Any factory other than FinishViewModelProvider throws ClassCastException
                // here.
                val switchingProvider = (factory as FinishViewModelProvider).switchingProvider
                val viewModelComponent = switchingProvider.activityScopedComponent
                val savedStateHandle = viewModelComponent.savedStateHandle
                // Each call builds fresh dispatchers, use cases and promo preferences; the rest come from
                // the providers.
                val sessionState = PolicyStub()
                val applicationComponent = switchingProvider.applicationComponent
                val requestCallbacks = applicationComponent.requestCallbacksProvider.get() as RequestCallbacks
                val settings = applicationComponent.settingsControllerProvider.get() as SettingsController
                // The use cases come from the activity-scoped component's applicationComponent,
                // read separately from the switching provider's applicationComponent used above.
                val dataComponent = viewModelComponent.applicationComponent
                val historyInteractor = TimerUseCases(
                    dataComponent.pauseTimerUseCaseProvider.get() as PauseTimerUseCase,
                    dataComponent.createWorkoutUseCaseProvider.get() as CreateWorkoutUseCase,
                    dataComponent.deleteTimerUseCaseProvider.get() as DeleteTimerUseCase,
                    dataComponent.createPresetUseCaseProvider.get() as CreatePresetUseCase,
                    dataComponent.presetRemoverProvider.get() as DeletePresetUseCase,
                    dataComponent.presetByIdFinderProvider.get() as GetPresetByIdUseCase
                )
                val soundPlayer = applicationComponent.durationFormatterProvider.get() as DurationFormatter
                val workoutTracker = ApplicationComponent.presetNameDialogViewModel(applicationComponent)
                val ratingConditions =
                    OneTimePromoPreferences()
                val ratingManager = applicationComponent.promoControllerProvider.get() as PromoController
                val router = ActivityScopedComponent.workoutSharer(viewModelComponent)
                val viewModel = FinishViewModel(
                    savedStateHandle,
                    sessionState,
                    requestCallbacks,
                    settings,
                    historyInteractor,
                    soundPlayer,
                    workoutTracker,
                    ratingConditions,
                    ratingManager,
                    router,
                    timerInfo
                )
                val component = viewModelComponent.applicationComponent
                // The toast sink is set before ViewModelLauncher.launch runs, as Hilt's member injection
                // does.
                viewModel.toastController = component.toastPresenterProvider.get() as MessageSink
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                // Launch runs only after construction and the toast sink assignment, and the
                // launched view model is returned as the result.
                ViewModelLauncher.launch(viewModel, context)
                viewModel
            }

            19 -> {
                val rangeForRange = this.captured as androidx.compose.foundation.text.selection.OffsetProvider
                val semantics = argument as SemanticsPropertyReceiver
                val key = androidx.compose.foundation.text.selection.SelectionHandleInfoKey
                // The handle position is read from the provider each time this semantics block
                // runs, with a Cursor handle, Middle anchor and visible set to true.
                val handleInfo = androidx.compose.foundation.text.selection.SelectionHandleInfo(androidx.compose.foundation.text.Handle.Cursor, rangeForRange.provide(), androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle, true)
                semantics.set(key, handleInfo)
                Unit
            }

            20 -> {
                val manipulateSize = this.captured as OrientedOffset
                var manipulateVolume = argument as Float
                // Clamps the delta so the offset stays within 0 to maximum. Trace: value 90,
                // maximum 100, delta 20 gives newSize 110, so the delta becomes 10 and the offset
                // 100; value 5, delta -8 gives -3, so the delta becomes -5 and the offset 0.
                val newSize = manipulateSize.value() + manipulateVolume
                val maximum = manipulateSize.maximum
                if (newSize > maximum.floatValue) {
                    manipulateVolume = maximum.floatValue - manipulateSize.value()
                } else if (newSize < 0.0f) {
                    manipulateVolume = -manipulateSize.value()
                }
                manipulateSize.offset.floatValue = manipulateSize.value() + manipulateVolume
                // Returns the part of the delta actually applied, which can be smaller than the
                // requested one.
                manipulateVolume
            }

            21 -> {
                val intervalTime = this.captured as IntervalTimer
                val intervalTimerData = argument as ParamsBuilder
                val duration = intervalTime.uiState.prepareDuration
                // toLong truncates to whole seconds, so a prepare duration of 90.7 s is sent as
                // "90".
                val secondsText: String = duration.toLong(DurationUnit.SECONDS).toString()
                with(intervalTimerData) { addParam("time".stringParam(secondsText)) }
                Unit
            }

            22 -> {
                val preset = this.captured as DomainPreset
                val logEvent = argument as ParamsBuilder
                with(logEvent) {
                    addParam("context".stringParam("presets"))
                    // Same rule as opcode 6: two or more exercises give "multi", otherwise
                    // "single", with "presets" as the context.
                    addParam("type".stringParam(if (preset.exercises.size > 1) "multi" else "single"))
                }
                Unit
            }

            23 -> {
                val listener = this.captured as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
                val manager = argument as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
                // The listener is added while holding the player's monitor, so other code
                // synchronizing on the same player cannot interleave with it.
                synchronized(manager) {
                    manager.addListener(listener)
                }
                Unit
            }

            25 -> {
                val descriptor = this.captured as SerialDescriptor
                val num = argument as Int
                // Builds "name: serialName" for the element at that index, e.g. an Int element
                // "id" gives "id: kotlin.Int".
                descriptor.getElementName(num) + ": " + descriptor.getElementDescriptor(num).serialName
            }

            28 -> {
                val drawable = this.captured as Drawable
                val drawScope = argument as DrawScope
                val canvas = drawScope.drawContext.canvas
                // c() holds two Float bit patterns in one Long: the upper 32 bits give the right
                drawable.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt()
                )
                // Draws onto the platform canvas behind the Compose canvas, so the drawable's own
                // draw code does the painting.
                drawable.draw(canvas.nativeCanvas)
                Unit
            }

            else -> {
                // Every opcode not handled above lands here, including unused numbers, and is
                // treated as a serializer with a class descriptor builder.
                val serializer = this.captured as kotlinx.serialization.KSerializer<*>
                val builder = argument as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Copies the serializer descriptor's annotations onto the descriptor being built,
                // replacing whatever list the builder held.
                builder.annotations = serializer.descriptor.annotations
                Unit
            }
        }
    }
}
