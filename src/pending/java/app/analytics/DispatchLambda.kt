@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.LifecycleOwner
import android.graphics.drawable.Drawable
import androidx.datastore.core.CorruptionException
import app.base.ViewModelInitializer
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModelFactory
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment
import com.zenrolio.interval.timer.feature.workout.featured.BraveTiaFragment
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import device.DeviceInfo
import app.di.ApplicationComponent
import di.FinishViewModelFactoryImpl
import di.ViewModelComponent
import app.analytics2.ParamsBuilder
import history.HistoryInteractor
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
import rating.RatingConditions
import session.SessionState
import startup.ContextInitializer
import timer.IntervalTimer
import app.workout.detail.WorkoutDetailViewModel

// One function object for many call sites: opcode picks the behaviour, captured is the value it closes over.
class DispatchLambda(val captured: Any?, val opcode: Int) : (Any?) -> Any? {

    /**
     * Always uses opcode 17. scrollScope is not stored.
     */
    constructor(pagerScope: L.K_2, scrollScope: C.u0_2) : this(pagerScope, 17)

    override fun invoke(argument: Any?): Any? {
        return when (this.opcode) {

            // Latches: once found.element is true it stays true, and every later call returns
            // false without reading the argument.
            0 -> {
                val found = this.captured as Ref.BooleanRef
                val receiverState: Boolean =
                    if (found.element) true else (argument as C.v0_2).b
                found.element = receiverState
                !receiverState
            }

            1 -> FirebaseSessionsComponent.MainModule.Companion.d(
                this.captured as SessionDataSerializer,
                argument as CorruptionException
            )

            2 -> {
                val onSwipe = this.captured as P.j0_2
                onSwipe.invoke()
                Unit
            }

            3 -> {
                val v = this.captured as C.Q0_2
                val offset = argument as C0.e_2
                val layoutSize: Long = v.c(v.k, offset.a, v.j)
                C0.e_2(layoutSize)
            }

            4 -> {
                val vector = this.captured as MutableVector<*>
                val items = vector.content
                val size = vector.size
                // Only the first c slots of a are visited; later slots are ignored.
                for (index in 0 until size) {
                    (items[index] as U0.Q_2).d()
                }
                Unit
            }

            5 -> {
                val fragment = this.captured as WorkoutFragment
                val it = argument as Boolean
                if (it) {
                    fragment.viewModel.refresh()
                }
                Unit
            }

            6 -> {
                val detailViewModel = this.captured as WorkoutDetailViewModel
                val logEvent = argument as ParamsBuilder
                with(logEvent) {
                    addParam("context".stringParam("fullscreen"))
                    // One or fewer exercises, including zero, log as "single"; two or more log as
                    // "multi".
                    addParam("type".stringParam(if (detailViewModel.workout.exercises.size > 1) "multi" else "single"))
                }
                Unit
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this.captured as Function2<Any?, Any?, Any?>
                val pair = argument as I.z_2
                // Pair fields a and b become the callback's first and second arguments.
                callback.invoke(pair.a, pair.b)
                Unit
            }

            // The argument is ignored and the captured value is returned as is.
            8 -> this.captured

            9 -> I.y_2.d(this.captured as I.s_2, argument as Int)

            // The list's scroll-delta consumer: applies the delta to the list and returns the part
            // consumed (sub-pixel remainders are kept by the list itself).
            10 -> (this.captured as LazyListState).dispatchRawDelta(argument as Float)

            11 -> {
                val fragment = this.captured as BraveTiaFragment
                val it = argument as Boolean
                if (it) {
                    fragment.viewModel.refresh()
                }
                Unit
            }

            12 -> {
                val state = this.captured as J.H_2
                val index = argument as Int
                state.b(index)
            }

            // The same consumer for a lazy grid.
            13 -> (this.captured as LazyGridState).dispatchRawDelta(argument as Float)

            14 -> K.E_2(this.captured as K.G_2.a_2)

            15 -> K.V_2(this.captured as K.U_2)

            16 -> {
                // A null registry accepts every value.
                val registry = this.captured as SaveableStateRegistry?
                if (registry != null) registry.canBeSaved(argument!!) else true
            }

            17 -> {
                val signatureTransform = this.captured as L.K_2
                val f = argument as Float
                val pagerState = signatureTransform.b
                // Guards against division by zero when o() is 0. For example f = 250 and o() = 100
                // give 2.5 before wc.c_2.b converts it.
                val yaw: Int = wc.c_2.b(if (pagerState.o() != 0) f / pagerState.o() else 0.0f)
                val diff: Int = pagerState.j(pagerState.k() + yaw)
                (pagerState.s as MutableIntState).intValue = diff
                Unit
            }

            18 -> {
                val timerInfo = this.captured as FinishViewModel.TimerInfo
                val factory = argument as FinishViewModelFactory
                // Any factory other than FinishViewModelFactoryImpl throws ClassCastException
                // here.
                val switchingProvider = (factory as FinishViewModelFactoryImpl).switchingProvider
                val viewModelComponent = switchingProvider.viewModelComponent
                val savedStateHandle = viewModelComponent.savedStateHandle
                // Each call builds a fresh SessionState and HistoryInteractor; the rest come from
                // the providers.
                val sessionState = SessionState()
                val applicationComponent = switchingProvider.applicationComponent
                val requestCallbacks = applicationComponent.requestCallbacksProvider.get()
                val settings = applicationComponent.settingsProvider.get()
                val dataComponent = viewModelComponent.applicationComponent
                val historyInteractor = HistoryInteractor(
                    dataComponent.workoutRepositoryProvider.get(),
                    dataComponent.statisticsRepositoryProvider.get(),
                    dataComponent.presetRepositoryProvider.get(),
                    dataComponent.historyStorageProvider.get(),
                    dataComponent.sessionStorageProvider.get(),
                    dataComponent.recordStorageProvider.get()
                )
                val soundPlayer = applicationComponent.soundPlayerProvider.get()
                val workoutTracker = ApplicationComponent.createWorkoutTracker(applicationComponent)
                val ratingConditions =
                    RatingConditions(DeviceInfo.from(applicationComponent.contextModule.context))
                val ratingManager = applicationComponent.ratingManagerProvider.get()
                val router = ViewModelComponent.createRouter(viewModelComponent)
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
                // The dispatcher is assigned before ContextInitializer.prepare and
                // ViewModelInitializer.initialize run, so both see it set.
                viewModel.dispatcher = component.dispatcherProvider.get()
                val context = component.contextModule.context
                ContextInitializer.prepare(context)
                ViewModelInitializer.initialize(viewModel, context)
                viewModel
            }

            19 -> {
                val rangeForRange = this.captured as androidx.compose.foundation.text.selection.OffsetProvider
                val semantics = argument as SemanticsPropertyReceiver
                val key = androidx.compose.foundation.text.selection.SelectionHandleInfoKey
                val handleInfo = androidx.compose.foundation.text.selection.SelectionHandleInfo(androidx.compose.foundation.text.Handle.Cursor, rangeForRange.provide(), androidx.compose.foundation.text.selection.SelectionHandleAnchor.Middle, true)
                semantics.set(key, handleInfo)
                Unit
            }

            20 -> {
                val manipulateSize = this.captured as OrientedOffset
                var manipulateVolume = argument as Float
                // Clamps the offset to [0, maximum] and returns the change actually applied. With the
                // offset at 80 and maximum at 100, an argument of 30 applies 20, and -100 applies -80.
                val newSize = manipulateSize.value() + manipulateVolume
                val maximum = manipulateSize.maximum
                if (newSize > maximum.floatValue) {
                    manipulateVolume = maximum.floatValue - manipulateSize.value()
                } else if (newSize < 0.0f) {
                    manipulateVolume = -manipulateSize.value()
                }
                manipulateSize.offset.floatValue = manipulateSize.value() + manipulateVolume
                manipulateVolume
            }

            21 -> {
                val intervalTime = this.captured as IntervalTimer
                val intervalTimerData = argument as ParamsBuilder
                val duration = intervalTime.state.elapsed
                val secondsText: String = duration.toLong(DurationUnit.SECONDS).toString()
                with(intervalTimerData) { addParam("time".stringParam(secondsText)) }
                Unit
            }

            22 -> {
                val preset = this.captured as DomainPreset
                val logEvent = argument as ParamsBuilder
                // Same "multi"/"single" rule as opcode 6, with context "presets".
                with(logEvent) {
                    addParam("context".stringParam("presets"))
                    addParam("type".stringParam(if (preset.exercises.size > 1) "multi" else "single"))
                }
                Unit
            }

            23 -> {
                val listener = this.captured as Nb.a_2
                val manager = argument as Qb.i_2
                // manager.d is changed only while holding the manager.c monitor.
                synchronized(manager.c) {
                    manager.d.add(listener)
                }
                Unit
            }

            24 -> {
                val drawScope = argument as F0.d_2
                drawScope.f(this.captured as D0.W_2)
                (drawScope as W0.Q_2).a()
                Unit
            }

            25 -> {
                val descriptor = this.captured as SerialDescriptor
                val num = argument as Int
                // Gives "name: serialName" of element num, which must be a valid element index.
                descriptor.getElementName(num) + ": " + descriptor.getElementDescriptor(num).serialName
            }

            26 -> {
                val onAttach = this.captured as T4.a_2
                onAttach.b = null
                Unit
            }

            27 -> {
                val callback = this.captured as T9.h_2
                val lifecycleOwner = argument as LifecycleOwner
                F5.k.a().a(lifecycleOwner, T9.g_2(callback, 0))
                Unit
            }

            28 -> {
                val drawable = this.captured as Drawable
                val drawScope = argument as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The bounds are the draw size, each side truncated to Int.
                drawable.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt()
                )
                drawable.draw(canvas.nativeCanvas)
                Unit
            }

            else -> {
                // Every opcode not matched above lands here, including negative values and values
                // above 28.
                val serializer = this.captured as Uc.V_2
                val builder = argument as Sc.a_2
                builder.b = serializer.b
                Unit
            }
        }
    }
}
