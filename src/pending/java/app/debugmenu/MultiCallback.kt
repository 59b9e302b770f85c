/*
 * Bundles three captured values and an integer kind behind five callback interfaces, and each
 * override casts the values to what its target expects and forwards the call. onResult and then
 * use kind to choose a target, while b, onScrollOffsetChanged and execute ignore it. The scroll
 * handler is the only override with its own logic. It drives lazily created faders on an app bar
 * controller for the title, toolbar shadow and bottom shadow, then passes the offset on to an
 * optional callback.
 */
package app.debugmenu

import adconfig.AdConfigListener

import android.view.View

import androidx.preference.Preference
import androidx.preference.o_2

import appbar.AppBarController
import appbar.BottomShadowController
import appbar.TitleFader
import appbar.TopBarBehavior

import com.zenrolio.foundation.advertising.admob.appopen.AdMobRemoteConfigAppOpenAdConfiguration
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration
import com.zenrolio.foundation.advertising.admob.nativead.AdMobRemoteConfigNativeAdConfiguration
import com.zenrolio.foundation.android.debug.DebugMenuFragment
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import callbacks.ResultListener

import java.util.concurrent.atomic.AtomicBoolean

import offset.OffsetCallback

import result.FetchResult

import scrollfade.ScrollOffsetListener
import scrollfade.ShadowFader

/** Shared callback for three captured values; [kind] selects the target. */
class MultiCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : o_2,
    SynchronizationGuard.CriticalSection<Any?>,
    ResultListener,
    ScrollOffsetListener,
    Continuation<Any?, Any?> {
    override fun onResult(result: FetchResult) {
        // Kinds 2, 3 and 4 pick fixed targets, and every other kind goes to the native-ad handler.
        // Kind 4 alone expects the configuration first, the listener second and the String third.
        when (kind) {
            2 ->
                AdMobRemoteConfigAppOpenAdConfiguration.onFetchComplete(
                    first as String,
                    second as AdMobRemoteConfigAppOpenAdConfiguration,
                    third as AdConfigListener,
                    result,
                )
            3 ->
                AdMobRemoteConfigBannerAdConfiguration.reportFetchComplete(
                    first as String,
                    second as AdMobRemoteConfigBannerAdConfiguration,
                    third as AdConfigListener,
                    result,
                )
            4 ->
                AdMobRemoteConfigInterstitialAdConfiguration.handleFetchComplete(
                    first as AdMobRemoteConfigInterstitialAdConfiguration,
                    second as AdConfigListener,
                    third as String,
                    result,
                )
            else ->
                AdMobRemoteConfigNativeAdConfiguration.onRemoteConfigFetched(
                    first as String,
                    second as AdMobRemoteConfigNativeAdConfiguration,
                    third as AdConfigListener,
                    result,
                )
        }
    }

    /**
     * Passes the stored entry, fragment and stored Preference plus the clicked preference, and
     * returns the target's Boolean unchanged.
     */
    override fun b(preference: Preference): Boolean =
        DebugMenuFragment.onTextPreferenceClicked(
            first as DebugMenuEntry,
            second as DebugMenuFragment,
            third as Preference,
            preference,
        )

    override fun onScrollOffsetChanged(
        boundedOffset: Int,
        canScroll: Boolean,
    ) {
        val controller = first as AppBarController
        val bottomShadow = second as BottomShadowController
        val offsetCallback = third as OffsetCallback?
        val binding = controller.binding
        // A missing binding or a negative offset skips both the title and toolbar updates, but the
        // bottom shadow and offsetCallback below still run.
        if (binding != null &&
            boundedOffset >= 0
        ) {
            // The title fades only under SCROLL_DEPENDENT behaviour and only when colour
            // transitions are not suppressed.
            if (controller.preferences.topBarBehavior == TopBarBehavior.SCROLL_DEPENDENT &&
                !controller.suppressColorTransition
            ) {
                // The title threshold is inclusive while the toolbar threshold below is strict.
                // With a min of 8 and a max of 16, offset 8 shows the title, 16 does not yet
                // elevate the toolbar, and 17 does.
                val titleShown = boundedOffset >= controller.minElevationHeightThreshold
                var titleFader = controller.titleFader
                // The fader is created on first use and cached on the controller, so later calls
                // reuse the same fader and its running animation.
                if (titleFader == null) {
                    titleFader = TitleFader(binding.title)
                    controller.titleFader = titleFader
                }
                if (titleShown) {
                    titleFader.animation.animateTo(1.0f)
                } else {
                    titleFader.animation.animateTo(0.0f)
                }
            }
            val elevated = boundedOffset > controller.maxToolbarElevationHeightThreshold
            // When the root has no View parent, no toolbar fader is created or animated.
            val parent = binding.root.parent as? View
            if (parent != null) {
                var toolbarFader = controller.toolbarBackgroundFader
                if (toolbarFader == null) {
                    toolbarFader = ShadowFader(parent, 4.0f, controller.shadowSpec)
                    controller.toolbarBackgroundFader = toolbarFader
                }
                if (elevated) {
                    toolbarFader.animation.animateTo(1.0f)
                } else {
                    toolbarFader.animation.animateTo(0.0f)
                }
            }
        }
        // This handler never creates the bottom fader; if the bottom shadow controller has none
        // yet, this step is skipped.
        val bottomFader = bottomShadow.shadowFader
        if (bottomFader != null) {
            // The shadow shows (1.0) when scrolling is no longer possible and hides (0.0) while it
            // still is.
            if (canScroll) {
                bottomFader.animation.animateTo(0.0f)
            } else {
                bottomFader.animation.animateTo(1.0f)
            }
        }
        // Called last with the same offset, even when the binding is null or the offset is
        // negative.
        offsetCallback?.onOffsetChanged(boundedOffset)
    }

    /**
     * Forwards the three values to DefaultScheduler.a and returns its result, whatever kind is.
     */
    override fun execute(): Any? =
        DefaultScheduler.a(
            first as DefaultScheduler,
            second as TransportContext,
            third as EventInternal,
        )

    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // Kind 8 selects the CrashlyticsTasks target. Any other kind passes both stored tasks
            // and the completed task to ConfigRealtimeHttpClient.b.
            8 -> CrashlyticsTasks.a(
                first as TaskCompletionSource<*>,
                second as AtomicBoolean,
                third as CancellationTokenSource,
                task,
            )
            else -> ConfigRealtimeHttpClient.b(
                first as ConfigRealtimeHttpClient,
                second as Task<*>,
                third as Task<*>,
                task,
            )
        }
}
