/*
 * Runs one of eleven short tasks chosen by caseIndex, each applying a payload to a target object,
 * and none of them suspends. create makes a fresh instance per call. For cases 1, 4 and 8 it keeps
 * the Context from the secondary constructor; otherwise the incoming value becomes the payload.
 * invoke then runs that instance at once. The tasks copy settings into fields or state flows,
 * register broadcast receivers tied to a view model's closeables, rewrite state flow values in
 * compare-and-set loops, attach a lifecycle observer unless the lifecycle is destroyed, and
 * compare theme versions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.timer.feature

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.audio.HapticFeedbackPlayer
import app.badge.UiState
import app.base.BaseViewModel
import app.base.CommandReceiver
import app.base.ReceiverRegistration
import app.flow.ThemeFlag
import app.flow.ThemeStatus
import app.history.HistoryViewModel
import app.history.TimerBroadcastReceiver
import app.main.tabs.MainTabsViewModel
import app.onboarding2.OnboardingViewModel
import app.onboarding2.TimeTickReceiver
import app.settings.AppSettings
import app.settings.ColorSettings
import app.settings.TimerConfig
import app.settings.store.SettingsStore
import app.ui6.ThemeStateHolder
import app.time2.UserExperienceProvider
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * target is the object the selected case acts on, and caseIndex picks that case both here and in
 * create.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda(
    val target: Any?,
    continuation: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds either the Context from the secondary constructor or the value passed to invoke; each
     * case casts it to its own type, so a mismatched value throws ClassCastException.
     */
    var payload: Any? = null

    /**
     * Stores the context in payload and the view model as target, the layout the
     * receiver-registering cases read back.
     */
    constructor(
        context: Context,
        viewModel: BaseViewModel,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : this(viewModel, continuation, caseIndex) {
        payload = context
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The receiver-registering cases keep their context and ignore the new value.
        if (caseIndex == 1 || caseIndex == 4 || caseIndex == 8) {
            return SuspendTaskLambda(
                payload as Context,
                target as BaseViewModel,
                completion as Continuation<Any?>,
                caseIndex,
            ) as Continuation<Unit>
        }
        // Other cases take the incoming value as payload: invoke(settings, cont) with caseIndex 0
        // yields an instance whose payload is settings.
        val lambda = SuspendTaskLambda(target, completion as Continuation<Any?>, caseIndex)
        lambda.payload = value
        return lambda as Continuation<Unit>
    }

    /**
     * Starts the new instance with a successful Unit result, so throwOnFailure never throws on
     * this path; since no case suspends, the case's own result comes straight back.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                result.throwOnFailure()
                val settings = payload as AppSettings
                (target as TimerViewModel).timerPreset = settings
                return Unit
            }

            1 -> {
                result.throwOnFailure()
                val scope = target as BaseViewModel
                val receiver = CommandReceiver(scope)
                val context = payload as Context
                // The receiver is registered on the stored context and its registration is handed
                // to addCloseable, tying its lifetime to the view model; cases 4 and 8 repeat this
                // pattern.
                context.registerReceiver(receiver, IntentFilter("android.intent.action.LOCALE_CHANGED"))
                scope.addCloseable(ReceiverRegistration(context, receiver, 0))
                return Unit
            }

            2 -> {
                result.throwOnFailure()
                val settings = payload as AppSettings
                (target as HapticFeedbackPlayer).enabled = settings.vibrationEnabled
                return Unit
            }

            3 -> {
                result.throwOnFailure()
                val date = payload as LocalDate
                // Retries compareAndSet until it wins, replacing only selection.selectedDate and
                // keeping any concurrent change to the rest of the state.
                val model = (target as HistoryViewModel).uiStateHolder
                val state = model.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(selection = current.selection.copy(selectedDate = date)),
                    )
                )
                return Unit
            }

            4 -> {
                result.throwOnFailure()
                val history = target as HistoryViewModel
                val receiver = TimerBroadcastReceiver(history)
                val context = payload as Context
                val filter = IntentFilter()
                filter.addAction("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                context.registerReceiver(receiver, filter)
                history.addCloseable(ReceiverRegistration(context, receiver, 1))
                return Unit
            }

            5 -> {
                result.throwOnFailure()
                val settings = payload as ColorSettings
                (target as SettingsStore).colors.value = settings
                return Unit
            }

            6 -> {
                result.throwOnFailure()
                val scope = payload as CoroutineScope
                val observer = target as LifecycleCoroutineScopeImpl
                val lifecycle = observer.lifecycle
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so this passes for every state except DESTROYED; a destroyed lifecycle gets no
                // observer, and the scope's context is cancelled instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(observer)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }

            7 -> {
                result.throwOnFailure()
                val settings = payload as AppSettings
                val viewModel = target as MainTabsViewModel
                val state: MutableStateFlow<UiState> = viewModel.mutableTimerState
                var next: Boolean
                do {
                    val current = state.value
                    // && binds tighter than ||, so this reads as (legacy version and badge not
                    // seen) or forceBadges; with forceBadges true, the presets badge shows even
                    // after it was seen. Both flags are recomputed on every retry.
                    val presetsVisible = (viewModel.userInfoProvider as UserExperienceProvider).hasLegacyVersion() &&
                        !settings.uiState.presetsBadgeSeen || settings.appState.forceBadges
                    val settingsVisible = !settings.uiState.settingsBadgeSeen
                    next = state.compareAndSet(current, UiState(presetsVisible, settingsVisible))
                } while (!next)
                return Unit
            }

            8 -> {
                result.throwOnFailure()
                val viewModel = target as OnboardingViewModel
                val receiver = TimeTickReceiver(viewModel)
                val context = payload as Context
                val filter = IntentFilter()
                filter.addAction("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                context.registerReceiver(receiver, filter)
                viewModel.addCloseable(ReceiverRegistration(context, receiver, 2))
                return Unit
            }

            9 -> {
                result.throwOnFailure()
                val config = payload as TimerConfig
                val holder = target as ThemeStateHolder
                val themeState = holder.themeState
                // The theme is recomputed from config by resolveTheme and written straight to
                // themeState, replacing the previous value.
                themeState.value = holder.resolveTheme(config)
                return Unit
            }

            else -> {
                // Any caseIndex other than 0 to 9 runs this comparison, the only case that returns
                // a Boolean instead of Unit.
                result.throwOnFailure()
                val status = payload as ThemeStatus
                // True only for a ThemeFlag whose version is not above the target's: versions 3
                // against 5 give true, 6 against 5 give false, and any status that is not a
                // ThemeFlag gives false.
                return status is ThemeFlag && status.version <= (target as ThemeStatus).version
            }
        }
    }
}
