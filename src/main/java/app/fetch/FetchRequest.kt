package app.fetch

import app.flow2.FetchSettings
import app.remoteconfig.RemoteConfigClient
import app.remoteconfig.RemoteConfigStorage
import callbacks.CompletionListener
import callbacks.FailureListener
import callbacks.ResultListener
import callbacks.TimeoutListener
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * One remote-config fetch through [client]: the handlers are set first, then execute() starts it.
 * If it has not finished within [fetchTimeout] it is given up (the defaults stay in use): the
 * forwarding handler runs, then the completion handler; a late answer is then ignored.
 */
class FetchRequest(private val client: RemoteConfigClient) {
    var fetchTimeout: Duration = 4.seconds
    var fetchInterval: Duration = 12.hours

    private var onSuccess: () -> Unit = {}
    private var onFailed: (Throwable) -> Unit = {}
    private var onTimeout: () -> Unit = {}
    private var onComplete: () -> Unit = {}
    private var onResult: (RemoteConfigStorage) -> Unit = {}

    fun setLoadConfigOnSuccess(handler: () -> Unit) {
        onSuccess = handler
    }

    fun setLoadConfigFailed(handler: (Throwable) -> Unit) {
        onFailed = handler
    }

    fun setForwardingHandler(handler: () -> Unit) {
        onTimeout = handler
    }

    fun setCompletionHandler(handler: () -> Unit) {
        onComplete = handler
    }

    // Fluent form used by the ad configurations: the fetched values reach onFetchComplete.
    fun setFetchInterval(interval: Duration) = apply { fetchInterval = interval }
    fun setFetchTimeout(timeout: Duration) = apply { fetchTimeout = timeout }
    fun onFetchComplete(handler: (RemoteConfigStorage) -> Unit) = apply { onResult = handler }
    fun onFetchError(handler: (Throwable) -> Unit) = apply { onFailed = handler }
    fun onFetchTimeout(handler: () -> Unit) = apply { onTimeout = handler }
    fun start() = execute()

    fun execute() {
        val timeout = Runnable {
            if (!client.done) {
                client.done = true
                onTimeout()
                onComplete()
            }
        }
        val settings = FetchSettings(
            fetchTimeout = fetchTimeout.inWholeMilliseconds,
            defaults = emptyMap(),
            onSuccessListener = ResultListener { onResult(it); onSuccess() },
            onCompleteListener = CompletionListener {
                client.mainHandler.removeCallbacks(timeout)
                client.done = true
                onComplete()
            },
            onFailureListener = FailureListener { onFailed(it) },
            onTimeoutListener = TimeoutListener { onTimeout() },
            cacheTime = fetchInterval.inWholeMilliseconds,
        )
        client.mainHandler.postDelayed(timeout, fetchTimeout.inWholeMilliseconds)
        client.execute(settings)
    }
}

/** A fetch through [client], to be configured and then executed. */
fun createFetchRequest(client: RemoteConfigClient): FetchRequest = FetchRequest(client)
