/*
 * Runs a repeating ad-load cycle for subclasses that implement internalStart. start() makes the
 * first request, and the notify methods, which report a success or failure, schedule the next load
 * after adRefreshInterval when autoRefresh is on. All delayed loads go through one main-looper
 * Handler, and scheduleLoad clears it before posting, so only one delayed load is ever queued. A
 * network callback registered at construction starts a load when the connection returns and the
 * last ad is older than the interval; destroy() unregisters it. pause() records how long the
 * current ad has shown, so resume() waits only the rest of the interval.
 */
package app.ads3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsHolder
import kotlin.time.Duration
import kotlin.time.TimeSource

internal abstract class RefreshingAd(
    val context: Context,
    val autoRefresh: Boolean,
    val adRefreshInterval: Duration
) : AdLifecycle {
    // Set to true on pause() and back to false on resume().
    private var isPaused = false

    // Set to true when start() was called.
    private var isStarted = false
    /**
     * Monotonic mark of the last successful load; while it is null, a regained connection always
     * counts as stale and triggers a load.
     */
    private var lastLoadedAdTimeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var listener: AdListener? = null
    /**
     * True from a request until its loaded or failed notification; start, resume, visibility and
     * connection handling skip loading while it is set.
     */
    private var loadRequestStarted = false
    /**
     * How long the current ad had been shown at pause, for example 20s into a 30s interval, so
     * resume waits the remaining 10s.
     */
    private var adDisplayDuration: Duration = Duration.ZERO
    /**
     * Starts true, so notifyAdLoaded schedules refreshes before any visibility report arrives.
     */
    private var isVisible = true
    // Set when the connection comes back while paused, so resume() reacts to it then.
    private var connectionRegainedWhilePaused = false
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * The same instance must be passed to unregisterNetworkCallback in destroy().
     */
    private val networkCallback = NetworkAvailabilityCallback(this)

    init {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        } catch (exception: SecurityException) {
            // The registration may be denied; report it instead of crashing.
            AnalyticsHolder.getInstance().getLogger().logError("RD-1423", exception)
        }
    }

    // Called by the network callback once a connection is available again.
    internal fun onConnectionBecomeAvailable() {
        // Reacts only after start() and when no request is running. While paused, resume() reacts
        // in its place.
        if (isPaused) {
            connectionRegainedWhilePaused = true
            return
        }
        if (isStarted && !loadRequestStarted) {
            val elapsed = lastLoadedAdTimeMark?.elapsedNow()
            // Example with a 60s interval: a last load 90s ago loads now, while one 30s ago does
            // nothing here.
            if (elapsed == null || elapsed > adRefreshInterval) {
                scheduleLoad(Duration.ZERO)
            }
        }
    }

    // Loads right away for a zero delay, otherwise posts the load after the delay.
    fun scheduleLoad(delay: Duration) {
        // Clears any pending delayed load so repeated calls never stack loads.
        refreshHandler.removeCallbacksAndMessages(null)
        // A zero delay runs synchronously on the caller's thread, and loadRequestStarted is set
        // only after internalStart returns.
        if (delay == Duration.ZERO) {
            internalStart()
            notifyAdRequested()
            return
        }
        refreshHandler.postDelayed({
            internalStart()
            notifyAdRequested()
        }, delay.inWholeMilliseconds)
    }

    abstract fun internalStart()

    override fun destroy() {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: SecurityException) {
            // The unregistration may be denied; report it instead of crashing.
            AnalyticsHolder.getInstance().getLogger().logError("RD-1423", exception)
        }
        // Drops queued loads so none runs after destroy.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    open fun notifyAdClicked(providerName: String) {
        listener?.onAdClicked(providerName)
    }

    open fun notifyAdFailedToLoad(
        errorCode: Int,
        errorMessage: String?
    ) {
        listener?.onAdFailedToLoad(errorCode, errorMessage)
        // Cleared before rescheduling, so a failure is retried after a full interval.
        loadRequestStarted = false
        if (autoRefresh && !isPaused) {
            scheduleLoad(adRefreshInterval)
        }
    }

    open fun notifyAdLoaded(providerName: String) {
        listener?.onAdLoaded(providerName)
        lastLoadedAdTimeMark = TimeSource.Monotonic.markNow()
        loadRequestStarted = false
        // While hidden, no next load is queued; notifyVisibilityChanged queues it once the view
        // shows again.
        if (autoRefresh && !isPaused && isVisible) {
            scheduleLoad(adRefreshInterval)
        }
    }

    open fun notifyAdRequested() {
        loadRequestStarted = true
        listener?.onAdRequested()
    }

    override fun notifyVisibilityChanged(isVisible: Boolean) {
        // Acts only on a hidden-to-visible change; the flag is updated afterwards either way.
        if (!this.isVisible && isVisible) {
            if (!loadRequestStarted && autoRefresh && !isPaused) {
                scheduleLoad(adRefreshInterval)
            }
        }
        this.isVisible = isVisible
    }

    override fun pause() {
        isPaused = true
        refreshHandler.removeCallbacksAndMessages(null)
        adDisplayDuration = lastLoadedAdTimeMark?.elapsedNow() ?: Duration.ZERO
    }

    override fun resume() {
        isPaused = false
        if (connectionRegainedWhilePaused) {
            connectionRegainedWhilePaused = false
            // If this starts a load at once, loadRequestStarted becomes true and the block below
            // is skipped.
            onConnectionBecomeAvailable()
        }
        if (autoRefresh && !loadRequestStarted) {
            // Zero means no ad loaded before pause, so load now; a partial display waits the
            // remainder, for example 60s minus 45s gives 15s, and a display at or past the
            // interval loads now.
            if (adDisplayDuration == Duration.ZERO) {
                scheduleLoad(Duration.ZERO)
            } else if (adDisplayDuration < adRefreshInterval) {
                scheduleLoad(adRefreshInterval - adDisplayDuration)
            } else {
                scheduleLoad(Duration.ZERO)
            }
        }
    }

    override fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    final override fun start() {
        // Ignored while paused or after the first call, so start() makes the initial request only
        // once.
        if (isPaused || isStarted) return
        isStarted = true
        if (!loadRequestStarted) {
            loadRequestStarted = true
            internalStart()
            notifyAdRequested()
        }
    }
}
