package app.consent

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import androidx.lifecycle.Lifecycle
import app.compat.ContextColors
import app.ui.util2.ContextUtils
import app.core.AppContext
import app.core.ListenerRegistry
import app.debugmenu.DebugMenu
import app.di.ComponentFilter
import app.interval.util.createConsentFormShowEvent
import app.interval.util.createConsentRequestEvent
import app.network.NetworkStateCallback
import app.prefs.DebugPreferences
import app.threading.MainThreadHolder
import app.time.MonotonicClock
import app.time.TimeMark
import app.ui.LifecycleActivity
import app.util.AppUtils
import app.util3.Log2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Drives the consent info request and form display, and sends every outcome to listener.
 */
open class ConsentManager(
    val activity: Activity,
    lifecycle: Lifecycle,
    val listener: ConsentCallback,
) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(AppContext.getInstance())
    var form: ConsentForm? = null
    /**
     * All posts go to this main-looper handler. Callbacks clear it with
     * removeCallbacksAndMessages(null), which drops every pending task, including the timeout.
     */
    val handler = Handler(MainThreadHolder.looper)
    val settings = ConsentSettings()
    val listenerKey = ComponentFilter(1)
    var startTime: TimeMark? = null
    /**
     * True when the request was made without a timeout. A form loaded in that state is shown on
     * the next resume instead of immediately.
     */
    var skipDelay = false
    var networkCallbackRegistered = false

    val networkCallback = NetworkStateCallback(this, 1)

    constructor(
        activity: LifecycleActivity,
        listener: ConsentCallback,
    ) : this(
        activity = activity,
        lifecycle = activity.getLifecycle(),
        listener = listener,
    )

    init {
        AppUtils.observeLifecycle(
            owner = lifecycle,
            onResume1 = ConsentLifecycleCallback(this, 0)
        )
        // Note: onPause is handled in the second call to observeLifecycle below.
        AppUtils.observeLifecycle(
            owner = lifecycle,
            onPause1 = ConsentLifecycleCallback(this, 1)
        )
    }

    val consentRequestParameters: ConsentRequestParameters
        get() = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .apply {
                // Debug EEA geography applies only when the debug menu is enabled and the
                // preference is set.
                if (DebugMenu.isEnabled2() && DebugPreferences().getBoolean("DEBUG_CONSENT_FOR_EEA", false)) {
                    setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                            .addTestDeviceHashedId(DebugMenu.getAndroidIdHash())
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .build(),
                    )
                }
            }.build()

    var retryCount = 0
    var networkCallbackRegistered2 = false

    fun requestConsentInfo(
        timeoutMs: Long,
        withTimeout: Boolean,
    ) {
        // Load and error events measure their elapsed time from this mark.
        startTime = TimeMark(MonotonicClock.now())
        if (!withTimeout) {
            this.skipDelay = true
        } else {
            // The timeout fires only if no result has cleared the handler first.
            val timeoutTask = ConsentTimeoutTask(this)
            handler.postDelayed(timeoutTask, timeoutMs)
        }

        Log2.logEvent(createConsentRequestEvent(settings.getConsentRepeatCount()))

        val requestStart = MonotonicClock.now()
        val onInfoUpdated = ConsentInfoUpdateAction(requestStart, this)
        // kind 2 selects the status-error branch of ConsentFormCallback.
        val onStatusError = ConsentFormCallback(this, 2)
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentRequestParameters,
            { onInfoUpdated() },
            { onStatusError(it) },
        )
    }

    fun registerNetworkCallback() {
        val connectivityManager = ContextColors.getSystemService<ConnectivityManager>(activity, ConnectivityManager::class.java)
        if (connectivityManager != null) {
            // A registration failure is swallowed and the flag stays false, so a later unregister
            // does nothing.
            try {
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                networkCallbackRegistered = true
            } catch (e: Exception) {
                // nothing
            }
        } else {
            // A missing ConnectivityManager throws instead of failing silently.
            throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        }
    }

    open fun reset() {
    }

    fun showForm(cause: String) {
        val consentForm = form
        // Without a loaded form, FAILED_TO_SHOW is reported and nothing is shown.
        if (consentForm == null) {
            listener.onConsentResult(FlowResult.FAILED_TO_SHOW, false)
            return
        }

        Log2.logEvent(createConsentFormShowEvent(settings.getConsentRepeatCount(), cause))
        // In debug mode on a debuggable build, CONSENT_GRANTED is reported without showing the
        // form.
        if (isDebug && ContextUtils.isDebuggable()) {
            listener.onConsentResult(FlowResult.CONSENT_GRANTED, false)
        } else {
            // The key is added before showing. Dismissal or pause removes it.
            ListenerRegistry.getInstance().addListener(listenerKey)
            val dismissedListener = ConsentFormDismissedListener(this)
            consentForm.show(activity, dismissedListener)
        }
    }

    fun unregisterNetworkCallback() {
        if (networkCallbackRegistered) {
            // The flag is cleared before unregistering, so repeated calls unregister at most once,
            // even if unregistering throws.
            networkCallbackRegistered = false
            val connectivityManager = ContextColors.getSystemService<ConnectivityManager>(activity, ConnectivityManager::class.java)
            if (connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                } catch (e: Exception) {
                    // nothing
                }
            } else {
                throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
            }
        }
    }

    companion object {
        @JvmField
        var isDebug: Boolean = false
    }
}
