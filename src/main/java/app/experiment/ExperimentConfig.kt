package app.experiment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.remoteconfig.RemoteConfigClient
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Every instance gets the same fixed values from init: a one-hour fetch interval, a four-second
 * request timeout and an INITIALIZED lifecycle state.
 */
class ExperimentConfig(val context: Context) {
    private var completeListener: (() -> Unit)? = null
    val fetchCompleteListener: (() -> Unit)? get() = completeListener
    val fetchInterval: Duration
    val fetchTimeout: Duration
    val lifecycleState: Lifecycle.State
    val requestConfig = RemoteConfigClient()

    /** Whether the last fetch brought remote values (posted from the fetch callbacks). */
    val fetchStatus = MutableLiveData<Boolean>()

    fun setFetchCompleteListener(listener: () -> Unit) {
        completeListener = listener
    }

    init {
        fetchInterval = 1.hours
        fetchTimeout = 4.seconds
        lifecycleState = Lifecycle.State.INITIALIZED
    }
}

/** The remote-config fetch helper under the name the A/B fetch uses. */
typealias RemoteConfigFetcher = ExperimentConfig
