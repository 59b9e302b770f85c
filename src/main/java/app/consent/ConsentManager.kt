/*
 * Drives the consent flow for one activity: requestConsentInfo starts a status update with an
 * optional timeout posted on the main handler, and showForm presents a loaded form. The form,
 * start time, skipDelay and handler are shared fields that the callback classes read and write. On
 * resume a loaded form is shown; on pause pending tasks are cancelled, the network callback is
 * dropped and the listener key leaves the registry. After a load failure a network callback is
 * registered.
 */
package app.consent

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.AppContext
import app.billing2.NetworkStateCallback
import app.consent.ConsentEvents.createConsentFormShowEvent
import app.consent.ConsentEvents.createConsentRequestEvent
import app.debugmenu.DebugMenu
import app.di.ComponentFilter
import app.prefs.DebugPreferences
import app.registry.ListenerRegistry
import app.util3.Log2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

open class ConsentManager(
    @JvmField
    val activity: Activity,
    lifecycle: Lifecycle,
    @JvmField
    val listener: ConsentCallback,
) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(AppContext.get())
    @JvmField
    var form: ConsentForm? = null
    /**
     * Every pending task here, the timeout included, is cancelled with
     * removeCallbacksAndMessages(null), so load, error and pause all drop anything posted to it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val settings = ConsentSettings()
    @JvmField
    val listenerKey = ComponentFilter(1)
    /**
     * Null until requestConsentInfo runs; ConsentFormCallback unwraps it with !!.
     */
    var startTime: Long? = null
    /**
     * True when the request had no timeout; then a loaded form is not shown at once, and the flag
     * travels with each failure result.
     */
    @JvmField
    var skipDelay = false
    var networkCallbackRegistered = false

    /**
     * One instance is kept so the same object can later be unregistered.
     */
    val networkCallback = NetworkStateCallback(this, 1)

    constructor(
        activity: ComponentActivity,
        listener: ConsentCallback,
    ) : this(
        activity = activity,
        lifecycle = activity.lifecycle,
        listener = listener,
    )

    /**
     * The observer stays for the lifecycle's whole life; resume maps to ConsentLifecycleCallback
     * kind 0 and pause to kind 1.
     */
    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = ConsentLifecycleCallback(this@ConsentManager, 0)(owner)

            override fun onPause(owner: LifecycleOwner) = ConsentLifecycleCallback(this@ConsentManager, 1)(owner)
        })
    }

    /**
     * Rebuilt on each read, so a change to the debug preference applies on the next request.
     */
    val consentRequestParameters: ConsentRequestParameters
        get() = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .apply {
                // EEA geography is forced for this device's hashed id only when the debug menu is
                // on and the preference is set.
                if (DebugMenu.isEnabled && DebugPreferences().getBoolean("DEBUG_CONSENT_FOR_EEA", false)) {
                    setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                            .addTestDeviceHashedId(DebugMenu.getAndroidIdHash())
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .build(),
                    )
                }
            }.build()

    var retryCount = 0
    /** Set once consent has been asked in this screen, so it is asked at most once. */
    @JvmField
    var consentRequested = false

    fun requestConsentInfo(
        timeoutMs: Long,
        withTimeout: Boolean,
    ) {
        startTime = SystemClock.elapsedRealtime()
        // With a timeout, ConsentTimeoutTask is posted on the handler; without one, skipDelay is
        // set instead and nothing is posted.
        if (!withTimeout) {
            this.skipDelay = true
        } else {
            val timeoutTask = ConsentTimeoutTask(this)
            handler.postDelayed(timeoutTask, timeoutMs)
        }

        Log2.logEvent(createConsentRequestEvent(settings.getConsentRepeatCount()))

        val requestStart = SystemClock.elapsedRealtime()
        // Success goes to ConsentFlowStep with its own start time; failure goes to
        // ConsentFormCallback kind 2, which logs a status error and reports FAILED_TO_LOAD.
        val onInfoUpdated = ConsentFlowStep(requestStart, this)
        val onStatusError = ConsentFormCallback(this, 2)
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentRequestParameters,
            { onInfoUpdated() },
            { onStatusError(it) },
        )
    }

    /**
     * Throws if ConnectivityManager is unavailable; a failing registration is swallowed and leaves
     * networkCallbackRegistered false.
     */
    fun registerNetworkCallback() {
        val connectivityManager = ContextCompat.getSystemService(activity, ConnectivityManager::class.java)
        if (connectivityManager != null) {
            try {
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                networkCallbackRegistered = true
            } catch (e: Exception) {
                // nothing
            }
        } else {
            throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        }
    }

    open fun reset() {
    }

    fun showForm(cause: String) {
        val consentForm = form
        // With no loaded form the listener gets FAILED_TO_SHOW and nothing is logged.
        if (consentForm == null) {
            listener.onConsentResult(FlowResult.FAILED_TO_SHOW, false)
            return
        }

        Log2.logEvent(createConsentFormShowEvent(settings.getConsentRepeatCount(), cause))
        // With the static debug flag on in a debuggable build, consent is reported as granted and
        // the form is never shown.
        if (isDebug && (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listener.onConsentResult(FlowResult.CONSENT_GRANTED, false)
        } else {
            // The key is added before showing; pause removes it again.
            ListenerRegistry.getListeners().add(listenerKey)
            val dismissedListener = ConsentFormDismissListener(this)
            consentForm.show(activity, dismissedListener)
        }
    }

    fun unregisterNetworkCallback() {
        if (networkCallbackRegistered) {
            // The flag is cleared first, so a failed unregister is not retried and a second call
            // does nothing.
            networkCallbackRegistered = false
            val connectivityManager = ContextCompat.getSystemService(activity, ConnectivityManager::class.java)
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
        /**
         * Static and shared by every manager; it also makes resume skip showing the form.
         */
        @JvmField
        var isDebug: Boolean = false
    }
}
