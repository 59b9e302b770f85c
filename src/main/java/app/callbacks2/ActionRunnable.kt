/*
 * Runs one of several fixed callback bodies, chosen by the integer kind given at construction, so
 * a single Runnable class can carry many small posted actions. Each branch casts target and
 * argument to the types that kind expects, so a mismatched pair fails with a cast exception when
 * run, not when built. Kinds 9 to 13 pass a value to every listener of a YouTube player bridge.
 * Other kinds forward to a single listener, observer or consumer, or only adjust views. Kinds
 * without a body do nothing, as does any unmatched kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks2

import android.graphics.Typeface
import android.view.View
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.pool.CollectionUtils
import app.ui.util2.ScopedRunner
import app.calendar2.UiState
import app.workout.ui.PlaceholderAdapter
import app.remoteconfig.RemoteConfigStorage
import callbacks.FailureListener
import callbacks.ResultListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks as PlayerEventDispatcher
import observable.ValueEvent
import observable.ValueObserver
import viewtag.ViewTagConfig
import androidx.core.content.res.ResourcesCompat.FontCallback as FontRetrievalCallback
import androidx.room.MultiInstanceInvalidationClient as TableObserverOwner
import embedding.SplitListeners.SplitCollector

class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // 0 to 4 ran InMobi SDK internals; the SDK is replaced by a stand-in, so they do nothing.
            0, 1, 2, 3, 4 -> Unit
            // A null target skips the call; a non-null target with a null argument fails the
            // non-null cast to Throwable.
            5 -> (target as FailureListener?)?.onFailure(argument as Throwable)
            6 -> (target as ResultListener?)?.onResult(argument as RemoteConfigStorage)
            // Firebase datatransport job-service internal; not part of this build.
            7 -> Unit
            // Both tag ids use -1 to mean unset, so each loop runs only when its id is configured;
            // every entry in views must be non-null, since a null one throws at the !! call.
            8 -> {
                val config = target as ViewTagConfig
                val views = argument as Array<View?>
                val jobTag = config.jobTag
                if (jobTag != -1) {
                    for (view in views) {
                        // Each view gets its own System.nanoTime() reading, taken in loop order.
                        view!!.setTag(jobTag, System.nanoTime())
                    }
                }
                val eventTag = config.eventTag
                if (eventTag != -1) {
                    for (view in views) {
                        // Clears any value previously stored on the view under the event tag id.
                        view!!.setTag(eventTag, null)
                    }
                }
            }

            9 -> {
                val dispatcher = target as PlayerEventDispatcher
                val quality = argument as PlaybackQuality
                // Each registered listener gets the bridge's player instance with the new quality,
                // in the listeners' iteration order; kinds 10 to 13 follow the same pattern for
                // rate, api change, error and state.
                for (listener in dispatcher.listeners) {
                    listener.onPlaybackQualityChange(dispatcher.getInstance(), quality)
                }
            }

            10 -> {
                val dispatcher = target as PlayerEventDispatcher
                val rate = argument as PlaybackRate
                for (listener in dispatcher.listeners) {
                    listener.onPlaybackRateChange(dispatcher.getInstance(), rate)
                }
            }

            11 -> {
                val dispatcher = target as PlayerEventDispatcher
                val string = argument as String
                // The api name is not passed on: listeners get only the player.
                for (listener in dispatcher.listeners) {
                    listener.onApiChange(dispatcher.getInstance())
                }
            }

            12 -> {
                val dispatcher = target as PlayerEventDispatcher
                val error = argument as PlayerError
                for (listener in dispatcher.listeners) {
                    listener.onError(dispatcher.getInstance(), error)
                }
            }

            13 -> {
                val dispatcher = target as PlayerEventDispatcher
                val state = argument as PlayerState
                for (listener in dispatcher.listeners) {
                    listener.onStateChange(dispatcher.getInstance(), state)
                }
            }

            // The observer receives the event itself, with Unit passed as the second argument.
            14 -> (target as ValueObserver<Any>).onValueChanged(
                argument as ValueEvent<Any>,
                Unit
            )

            15 -> {
                val block = argument as Function0<*>
                // Any Throwable from the block is logged through CollectionUtils.logError and
                // swallowed, so it does not reach the thread that runs this Runnable.
                try {
                    block.invoke()
                } catch (e: Throwable) {
                    CollectionUtils.logError(e)
                }
            }

            16 -> (target as FontRetrievalCallback).onFontRetrieved(argument as Typeface)
            17 -> {
                val tableObserver = target as TableObserverOwner
                val tables = argument as Array<String>
                // Observers are notified with a copy of the table names, so a later change to the
                // caller's array does not reach them.
                val copy = tables.copyOf()
                with(tableObserver.invalidationTracker) {
                    // Holding the lock on observerMap keeps observers from being added or removed
                    // during the walk, provided other code that changes the map takes the same
                    // lock; remote observers are skipped, so only local ones are notified here.
                    synchronized(observerMap) {
                        for ((observer, value) in observerMap) {
                            if (!observer.isRemote) {
                                value.notifyByTableNames(copy)
                            }
                        }
                    }
                }
            }

            18 -> {
                val adapter = target as PlaceholderAdapter
                val uiState = argument as UiState
                // The placeholder is shown only while the state holds at least one workout; an
                // empty list hides it.
                adapter.isVisible = uiState.workouts.isNotEmpty()
            }

            // 19 and 20 ran fragment special-effects internals, which the fragment library now runs
            // itself.
            19, 20 -> Unit

            21 -> {
                val starView = target as StarView
                val viewModel = argument as EmpowerRatingScreen
                val mode = viewModel.currentRating
                starView.setColorFilter(
                    if (mode >= 4) {
                        viewModel.primaryColor
                    } else viewModel.secondaryColor
                )
            }

            // 22 to 24 ran RevenueCat SDK internals; the SDK is replaced by a stand-in.
            22, 23, 24 -> Unit
            25 -> {
                val scopedRunner = target as ScopedRunner
                val action = argument as Runnable
                // The finally block releases the runner even when the action throws; the exception
                // still propagates after the release.
                try {
                    action.run()
                } finally {
                    scopedRunner.release()
                }
            }

            // 26 and 27 ran Crashlytics internals; Crashlytics is replaced by a stand-in.
            26, 27 -> Unit
            28 -> {
                val splitCollector = target as SplitCollector
                val splitsWithActivity = argument as ArrayList<*>
                // The list is handed to the consumer as it is, without copying or filtering.
                splitCollector.consumer.accept(splitsWithActivity)
            }

            // The window library's sidecar callback; the library runs it itself.
            else -> Unit
        }
    }
}
