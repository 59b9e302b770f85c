/*
 * Adapts one object to many callback interfaces, so a single instance can be handed to whichever
 * API needs it. Each callback casts [target] to the type it expects and forwards the call. [kind]
 * matters only where one interface serves several targets: in execute, onSuccess and then. The
 * caller must pair a target with the callback it is registered as, because a mismatched target
 * fails with ClassCastException on the first call.
 */
package app.bridge

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener

import app.analytics3.FirebaseLogger
import app.billing2.RevenueCatPurchaseClient
import app.consent.ConsentFormCallback
import app.consent.ConsentManager
import app.exercise3.PresetEditResultListener
import callback.SuccessCallback
import listener.ValueListener
import menu.MenuHost
import observer.ChangeObserver
import onboarding.FetchableConfig as ConfigFetcher
import state.StateChangedListener
import android.view.View as ReceiverView
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
@Suppress("UNCHECKED_CAST")
class CallbackBridge(
    val target: Any,
    val kind: Int
) :
    OnSuccessListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    OnPaidEventListener,
    StateChangedListener,
    Continuation<Any?, Any?>,
    ChangeObserver {

    /**
     * The target must be a PresetEditResultListener; the request key and bundle are passed through
     * unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as PresetEditResultListener).invoke(requestKey, result)
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * target view, returning true only when the view consumes all of it.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var opts2 = opts
        val target = target as ReceiverView

        // On API 25 or later, when the lowest flag bit is set, read access is requested first; if
        // that throws, the content is refused and the view is never called.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }

            val inputContentInfo = info.unwrap() as Parcelable

            // The caller's bundle is copied rather than modified, or a fresh one is made when none
            // was given, so the content info can be added as an extra.
            opts2 = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val impl = info
        val clip = ClipData(
            impl.description,
            ClipData.Item(impl.contentUri)
        )
        // 2 marks the content as coming from the input method
        val clipBuilder = ContentInfoCompat.Builder(clip, 2)
        val linkUri = impl.linkUri
        val builder = clipBuilder
        builder.setLinkUri(linkUri)
        // When the permission branch was skipped, opts2 is still the caller's bundle and may be
        // null.
        builder.setExtras(opts2)
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was accepted.
        return ViewCompat.performReceiveContent(target, builder.build()) == null
    }

    override fun onStateChanged(state: Int, transitionSuccesful: Boolean) {
        val listener = (target as MenuHost).callback
        if (listener != null) {
            listener.onStateChanged(state, transitionSuccesful)
        }
    }

    override fun afterDataChanged() {
        (target as ConfigFetcher).fetchedState.value = true
    }

    /**
     * Scales by the target's display density, so 16 dp at density 2.0 gives 32 pixels; the target
     * must be a DisplayHolder.
     */
    fun toPixels(dp: Float): Float {
        val target = target as DisplayHolder
        return dp * target.displayInfo.density
    }

    override fun execute(): Any? {
        // Kinds 2, 3 and 4 select the metrics load, the event cleanup and the metrics reset; every
        // other kind falls through to scheduleActiveContexts, so the target must match that
        // branch's type.
        return when (kind) {
            2 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            3 -> (target as EventStore).cleanUp()
            4 -> (target as Uploader).resetClientMetrics()
            else -> (target as WorkInitializer).scheduleActiveContexts()
        }
    }

    /**
     * Load failure and load success go to the same ConsentFormCallback, which receives either the
     * error or the form.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        val callback = target as ConsentFormCallback
        ConsentManager.isDebug
        callback.invoke(error)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        val callback = target as ConsentFormCallback
        ConsentManager.isDebug
        callback.invoke(form)
    }

    override fun onConsentInfoUpdateSuccess() {
        // Here the target is a plain no-argument function rather than a named callback type.
        val callback = target as (() -> Unit)
        ConsentManager.isDebug
        callback.invoke()
    }

    override fun onPaidEvent(adValue: AdValue) {
        (target as AdMobBannerAdView).reportPaidEvent(adValue)
    }

    override fun onSuccess(`object`: Any?) {
        // Kind 1 routes the result to a SuccessCallback, and every other kind expects a
        // ValueListener; a null result is passed on as is.
        when (kind) {
            1 -> {
                val callback = (target as SuccessCallback)
                RevenueCatPurchaseClient.Companion
                callback.invoke(`object`)
            }
            else -> {
                val callback = (target as ValueListener)
                FirebaseLogger.Companion
                callback.invoke(`object`)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 18 hands the finished task to the session coordinator, and kind 19 passes the latch
        // and task to Utils.countDownOnComplete. Any other kind passes the Callable and task to
        // CrashlyticsWorker.callAfter, and the result of that call is returned.
        return when (kind) {
            18 -> (target as SessionReportingCoordinator).onReportSendComplete(task)
            19 -> Utils.countDownOnComplete(target as CountDownLatch, task)
            else -> CrashlyticsWorker.callAfter(target as Callable<*>, task)
        }
    }

}
