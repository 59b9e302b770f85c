package app.callbacks2

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.A0_2
import androidx.fragment.app.d_2
import androidx.window.layout.adapter.sidecar.a_2
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.inmobi.media.E0_2
import com.inmobi.media.s0_2
import com.inmobi.media.v3_2
import com.inmobi.media.w0_2
import com.inmobi.media.w5_2
import com.inmobi.media.ya_2
import com.inmobi.media.z7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.pool.CollectionUtils
import app.ui.util2.ScopedRunner
import app.calendar2.UiState
import app.workout.ui.PlaceholderAdapter
import app.billing3.PurchaseCallback2
import app.remoteconfig.RemoteConfigStorage
import callbacks.FailureListener
import callbacks.ResultListener
import player.PlayerEventDispatcher
import player.PlaybackQuality
import player.PlaybackRate
import player.PlayerError
import player.PlayerState
import observable.ValueEvent
import observable.ValueObserver
import viewtag.ViewTagConfig
import fonts.FontRetrievalCallback
import invalidation.ObserverImpl
import invalidation.TableObserverOwner
import embedding.SplitListeners.SplitCollector
import layout.LayoutInfo

/**
 * One Runnable for many deferred calls. The kind decides how target and argument are cast, so a
 * mismatched pair throws ClassCastException only when run, not when built.
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> v3_2.a(target as Int?, argument as Context?)
            1 -> w0_2.a(target as z7_2?, argument as E0_2?)
            2 -> w5_2.a(target as w5_2?, argument as s0_2?)
            3 -> ya_2.a(target as ya_2?, argument as String?)
            4 -> InMobiSdk.c(target as SdkInitializationListener?, argument as String?)
            5 -> (target as FailureListener?)?.onFailure(argument as Throwable)
            6 -> (target as ResultListener?)?.onResult(argument as RemoteConfigStorage)
            7 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService?, argument as JobParameters?)
            8 -> {
                val config = target as ViewTagConfig
                val views = argument as Array<View?>
                val jobTag = config.jobTag
                // A tag id of -1 means that tag is not set, so its loop is skipped.
                if (jobTag != -1) {
                    for (view in views) {
                        // nanoTime is read once per view, so the views get slightly different
                        // stamps. A null entry throws here, after earlier views are already
                        // tagged.
                        view!!.setTag(jobTag, System.nanoTime())
                    }
                }
                val eventTag = config.eventTag
                if (eventTag != -1) {
                    for (view in views) {
                        // Storing null clears the event tag on each view.
                        view!!.setTag(eventTag, null)
                    }
                }
            }

            9 -> {
                val dispatcher = target as PlayerEventDispatcher
                val quality = argument as PlaybackQuality
                // Listeners are called in registry order, each given the registry's instance as
                // the source.
                for (listener in dispatcher.registry.listeners) {
                    listener.onPlaybackQualityChange(dispatcher.registry.instance, quality)
                }
            }

            10 -> {
                val dispatcher = target as PlayerEventDispatcher
                val rate = argument as PlaybackRate
                for (listener in dispatcher.registry.listeners) {
                    listener.onPlaybackRateChange(dispatcher.registry.instance, rate)
                }
            }

            11 -> {
                val dispatcher = target as PlayerEventDispatcher
                val string = argument as String
                val registry = dispatcher.registry
                for (listener in registry.listeners) {
                    listener.onApiChange(registry.instance, string)
                }
            }

            12 -> {
                val dispatcher = target as PlayerEventDispatcher
                val error = argument as PlayerError
                val registry = dispatcher.registry
                for (listener in registry.listeners) {
                    listener.onError(registry.instance, error)
                }
            }

            13 -> {
                val dispatcher = target as PlayerEventDispatcher
                val state = argument as PlayerState
                val registry = dispatcher.registry
                for (listener in registry.listeners) {
                    listener.onStateChange(registry.instance, state)
                }
            }

            14 -> (target as ValueObserver<Any>).onValueChanged(
                argument as ValueEvent<Any>,
                Unit
            )

            15 -> {
                val block = argument as Function0<*>
                // Any Throwable from the block is logged and swallowed, so the thread running this
                // keeps going.
                try {
                    block.invoke()
                } catch (e: Throwable) {
                    CollectionUtils.logError(e)
                }
            }

            16 -> (target as FontRetrievalCallback).onFontRetrieved(argument as Typeface?)
            17 -> {
                val tableObserver = target as TableObserverOwner
                val tables = argument as Array<String>
                // All observers share this one copy rather than the caller's array.
                val copy = tables.copyOf()
                with(tableObserver.tracker) {
                    // Holding the observers lock stops the map from changing mid-loop. Each
                    // notifyTables call runs while the lock is held.
                    synchronized(observers) {
                        for ((observer, value) in observers) {
                            // Entries keyed by an ObserverImpl are not notified.
                            if (observer !is ObserverImpl) {
                                value.notifyTables(copy)
                            }
                        }
                    }
                }
            }

            18 -> {
                val adapter = target as PlaceholderAdapter
                val uiState = argument as UiState
                // Shown only when the state has at least one workout. An empty list hides it.
                adapter.visibilityDelegate.setValue(
                    adapter,
                    PlaceholderAdapter.visibilityProperties[0],
                    uiState.workouts.isNotEmpty()
                )
            }

            19 -> {
                val controller: A0_2 = target as d_2
                controller.a(argument as A0_2.d_2)
            }

            20 -> {
                val runnable = target as d_2.e_2
                val container = argument as ViewGroup
                for (effectInfo in runnable.c) {
                    val change = (effectInfo as d_2.f_2).a
                    val view = change.c.view
                    // Changes whose view is null are skipped.
                    if (view != null) {
                        change.a.a(container, view)
                    }
                }
            }

            21 -> {
                val starView = target as StarView
                val viewModel = argument as EmpowerRatingScreen
                val mode = viewModel.currentRating
                starView.setColorFilter(
                    if (mode >= 4) {
                        viewModel.primaryColor.value.toInt()
                    } else viewModel.secondaryColor.value.toInt()
                )
            }

            22 -> Dispatcher.a(target as Runnable?, argument as Dispatcher?)
            23 -> BillingWrapper.e(target as PurchaseCallback2?, argument as BillingWrapper?)
            24 -> BillingWrapper.d(target as Function1<PurchasesError?, Unit>?, argument as PurchasesError?)
            25 -> {
                val scopedRunner = target as ScopedRunner
                val action = argument as Runnable
                // The finally block releases the runner even when the action throws, and the
                // exception still propagates.
                try {
                    action.run()
                } finally {
                    scopedRunner.release()
                }
            }

            26 -> CrashlyticsCore.f(
                target as CrashlyticsCore?,
                argument as Map<*, *>?
            )

            27 -> CrashlyticsCore.d(target as CrashlyticsCore?, argument as SettingsProvider?)
            28 -> {
                val splitCollector = target as SplitCollector
                val splitsWithActivity = argument as ArrayList<*>
                // The list is handed to the consumer as is, with no copy.
                splitCollector.consumer.accept(splitsWithActivity)
            }

            else -> (target as a_2.c_2).c.accept(argument as LayoutInfo)
        }
    }
}
