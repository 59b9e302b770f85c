package app.analytics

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
import k0.h1_2
import k0.i1_2
import k0.k1_2
import kotlin.jvm.internal.Ref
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
                val vector = this.captured as m0.c_2
                val items = vector.a
                val size = vector.c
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
                logEvent.addParam(ParamsBuilder.stringParam("context", "fullscreen"))
                // One or fewer exercises, including zero, log as "single"; two or more log as
                // "multi".
                logEvent.addParam(
                    ParamsBuilder.stringParam(
                        "type",
                        if (detailViewModel.currentWorkout().exercises.size > 1) "multi" else "single"
                    )
                )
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

            10 -> {
                val draggableState = this.captured as I.G_2
                val source = draggableState.q
                val dispatcher = draggableState.a
                val notifyChanges: Boolean = draggableState.j
                // The delta is negated here and the result negated back, so the caller sees
                // consumption in its own sign.
                var delta: Float = -(argument as Float)
                var consumed = 0.0f
                // Scroll only when the state can still move in the requested direction.
                if ((!(delta < 0.0f) || draggableState.d()) && (!(delta > 0.0f) || draggableState.b())) {
                    // Pending scroll above half a pixel at entry is only reported; scrolling still
                    // proceeds.
                    if (!(Math.abs(draggableState.h) <= 0.5f)) {
                        F.d_2.c("entered drag with non-zero pending scroll")
                    }
                    draggableState.d = true
                    draggableState.h += delta
                    // Sub-half-pixel movement stays in h until it adds up: 0.3 then 0.3 gives 0.6,
                    // which rounds to 1 pixel.
                    if (Math.abs(draggableState.h) > 0.5f) {
                        val oldScrollToBeConsumed: Float = draggableState.h
                        // Math.round rounds halves upward: 0.6 gives 1, -1.5 gives -1.
                        val roundedPixelDelta: Int = Math.round(oldScrollToBeConsumed)
                        var result: I.w_2? = null
                        val newOffset: I.w_2? =
                            ((draggableState.f as k1_2).value as I.w_2).m(roundedPixelDelta, !draggableState.b)
                        // The shift is taken only when the new offset and any previous offset c
                        // can both move by the same pixels. Otherwise the remeasure branch runs.
                        if (newOffset != null) {
                            val oldOffset: I.w_2? = draggableState.c
                            if (oldOffset != null) {
                                val oldCanOffset: I.w_2? = oldOffset.m(roundedPixelDelta, true)
                                if (oldCanOffset != null) {
                                    draggableState.c = oldCanOffset
                                    result = newOffset
                                }
                            } else {
                                result = newOffset
                            }
                        }

                        if (result != null) {
                            draggableState.g(result, draggableState.b, true)
                            draggableState.v.value = Unit
                            // Whatever g left in h is unconsumed, so the difference is the part
                            // actually applied.
                            val consumedByChange: Float = oldScrollToBeConsumed - draggableState.h
                            if (notifyChanges) {
                                dispatcher.c(source, consumedByChange, result)
                            }
                        } else {
                            // Without a usable offset, a remeasure is requested through k when it
                            // is set.
                            val remeasurement = draggableState.k
                            if (remeasurement != null) {
                                (remeasurement as W0.K_2).l()
                            }
                            val consumedByChange: Float = oldScrollToBeConsumed - draggableState.h
                            val currentOffset = draggableState.h()
                            if (notifyChanges) {
                                dispatcher.c(source, consumedByChange, currentOffset)
                            }
                        }
                    }
                    // Leftover above half a pixel is dropped rather than carried into the next
                    // call. A delta of 10 with 3 left returns -7. Leftover of half a pixel or less
                    // stays in h.
                    if (!(Math.abs(draggableState.h) <= 0.5f)) {
                        delta -= draggableState.h
                        draggableState.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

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

            13 -> {
                val invoke4save = this.captured as J.J_2
                val source = invoke4save.p
                val dispatcher = invoke4save.a
                val consumeScrollDelta: Boolean = invoke4save.i
                var delta: Float = -(argument as Float)
                var consumed = 0.0f
                // Scroll only when the state can still move in the requested direction.
                if ((!(delta < 0.0f) || invoke4save.d()) && (!(delta > 0.0f) || invoke4save.b())) {
                    if (!(Math.abs(invoke4save.g) <= 0.5f)) {
                        F.d_2.c("entered drag with non-zero pending scroll")
                    }
                    invoke4save.g += delta
                    if (Math.abs(invoke4save.g) > 0.5f) {
                        val oldScrollToBeConsumed: Float = invoke4save.g
                        val roundedPixelDelta: Int = wc.c_2.b(oldScrollToBeConsumed)
                        var result: J.v_2? = null
                        val newOffset: J.v_2? =
                            ((invoke4save.e as k1_2).value as J.v_2).b(roundedPixelDelta, !invoke4save.b)
                        if (newOffset != null) {
                            val oldOffset: J.v_2? = invoke4save.c
                            if (oldOffset != null) {
                                val oldCanOffset: J.v_2? = oldOffset.b(roundedPixelDelta, true)
                                if (oldCanOffset != null) {
                                    invoke4save.c = oldCanOffset
                                    result = newOffset
                                }
                            } else {
                                result = newOffset
                            }
                        }

                        if (result != null) {
                            invoke4save.f(result, invoke4save.b, true)
                            invoke4save.r.value = Unit
                            val consumedByChange: Float = oldScrollToBeConsumed - invoke4save.g
                            if (consumeScrollDelta) {
                                dispatcher.d(source, consumedByChange, result)
                            }
                        } else {
                            val remeasurement = invoke4save.j
                            if (remeasurement != null) {
                                (remeasurement as W0.K_2).l()
                            }
                            val consumedByChange: Float = oldScrollToBeConsumed - invoke4save.g
                            val currentOffset: J.v_2 = invoke4save.g()
                            if (consumeScrollDelta) {
                                dispatcher.d(source, consumedByChange, currentOffset)
                            }
                        }
                    }
                    // Leftover above half a pixel is subtracted from delta and h is cleared, as in
                    // opcode 10.
                    if (!(Math.abs(invoke4save.g) <= 0.5f)) {
                        delta -= invoke4save.g
                        invoke4save.g = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }

            14 -> K.E_2(this.captured as K.G_2.a_2)

            15 -> K.V_2(this.captured as K.U_2)

            16 -> {
                // A null registry accepts every value.
                val registry = this.captured as t0.h_2?
                if (registry != null) registry.a(argument) else true
            }

            17 -> {
                val signatureTransform = this.captured as L.K_2
                val f = argument as Float
                val pagerState = signatureTransform.b
                // Guards against division by zero when o() is 0. For example f = 250 and o() = 100
                // give 2.5 before wc.c_2.b converts it.
                val yaw: Int = wc.c_2.b(if (pagerState.o() != 0) f / pagerState.o() else 0.0f)
                val diff: Int = pagerState.j(pagerState.k() + yaw)
                (pagerState.s as i1_2).i(diff)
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
                val rangeForRange = this.captured as a0.p_2
                val semantics = argument as e1.I_2
                val key = app.core2.L_2.c
                val handleInfo = app.core2.K_2(P.O_2.Cursor, rangeForRange.a(), app.core2.J_2.Middle, true)
                (semantics as e1.p_2).g(key, handleInfo)
                Unit
            }

            20 -> {
                val manipulateSize = this.captured as P.I0_2
                var manipulateVolume = argument as Float
                // Clamps the size to [0, h()] and returns the change actually applied. With a() at
                // 80 and h() at 100, an argument of 30 applies 20, and -100 applies -80.
                val newSize = manipulateSize.a() + manipulateVolume
                val maximum = manipulateSize.b as h1_2
                if (newSize > maximum.h()) {
                    manipulateVolume = maximum.h() - manipulateSize.a()
                } else if (newSize < 0.0f) {
                    manipulateVolume = -manipulateSize.a()
                }
                (manipulateSize.a as h1_2).i(manipulateSize.a() + manipulateVolume)
                manipulateVolume
            }

            21 -> {
                val intervalTime = this.captured as IntervalTimer
                val intervalTimerData = argument as ParamsBuilder
                val duration = intervalTime.state.elapsed
                val secondsText: String = Dc.b_2.p(duration, Dc.d_2.SECONDS).toString()
                intervalTimerData.addParam(ParamsBuilder.stringParam("time", secondsText))
                Unit
            }

            22 -> {
                val preset = this.captured as DomainPreset
                val logEvent = argument as ParamsBuilder
                // Same "multi"/"single" rule as opcode 6, with context "presets".
                logEvent.addParam(ParamsBuilder.stringParam("context", "presets"))
                logEvent.addParam(
                    ParamsBuilder.stringParam(
                        "type",
                        if (preset.exercises.size > 1) "multi" else "single"
                    )
                )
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
                val descriptor = this.captured as Sc.p_2
                val num = argument as Int
                // Gives "f[num]: g[num].a()". num must be a valid index for both f and g.
                descriptor.f[num] + ": " + descriptor.g[num].a()
            }

            26 -> {
                val onAttach = this.captured as T4.a_2
                onAttach.b = null
                Unit
            }

            27 -> {
                val callback = this.captured as T9.h_2
                val lifecycleOwner = argument as androidx.lifecycle.A_2
                F5.k.a().a(lifecycleOwner, T9.g_2(callback, 0))
                Unit
            }

            28 -> {
                val drawable = this.captured as Drawable
                val drawScope = argument as F0.g_2
                val canvas = drawScope.f0().a()
                // c() holds two Float bit patterns in one Long: the upper 32 bits give the right
                // edge and the lower 32 the bottom. Each is truncated to Int.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.c() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.c() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(D0.c_2.a(canvas))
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
