package app.flow2

import callbacks.CompletionListener
import callbacks.FailureListener
import callbacks.ResultListener
import callbacks.TimeoutListener

/**
 * Holds the fetch timeout, default values and the four listeners passed to one fetch.
 */
class FetchSettings(
    val fetchTimeout: Long,
    val defaults: Map<String, Any?>,
    val onSuccessListener: ResultListener,
    val onCompleteListener: CompletionListener,
    val onFailureListener: FailureListener,
    val onTimeoutListener: TimeoutListener,
    /** How long fetched values stay fresh (ms); Firebase's default is 12 hours. */
    val cacheTime: Long = 12 * 60 * 60 * 1000L,
)
