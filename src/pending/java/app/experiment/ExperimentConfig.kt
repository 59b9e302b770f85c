package app.experiment

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.bridge.CallbackBridge
import app.remoteconfig.RemoteConfigClient
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Every instance gets the same fixed values from init: a one-hour session, a four-second request
 * timeout and an INITIALIZED lifecycle state.
 */
class ExperimentConfig(val context: Context) {
    var cachedListener: CallbackBridge? = null
    val sessionTimeout: Duration
    val requestTimeout: Duration
    val lifecycleState: Lifecycle.State
    val tracker = RemoteConfigClient()

    init {
        sessionTimeout = 1.hours
        requestTimeout = 4.seconds
        lifecycleState = Lifecycle.State.INITIALIZED
    }
}
