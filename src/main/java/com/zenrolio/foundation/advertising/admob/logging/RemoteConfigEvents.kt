/*
 * Builds analytics events for the outcome of a remote config fetch, each carrying the config key
 * as its context parameter.
 */
package com.zenrolio.foundation.advertising.admob.logging

import app.logging.AnalyticsEvent as Event
import app.logging.EventParam

internal object RemoteConfigEvents {
    /**
     * The type parameter keeps only the last five characters of a non-blank value, so "abcdef1234"
     * logs "f1234"; null or blank logs "<default>".
     */
    fun fetchComplete(key: String, value: String?): Event {
        return Event(
            "AdsRemoteConfigFetchComplete",
            EventParam("context", key),
            EventParam(
                "type",
                value?.takeIf { it.isNotBlank() }?.takeLast(5) ?: "<default>")
        )
    }

    fun fetchError(key: String): Event {
        return Event(
            "AdsRemoteConfigFetchError",
            EventParam("context", key)
        )
    }

    fun fetchTimeout(key: String): Event {
        return Event(
            "AdsRemoteConfigFetchTimeout",
            EventParam("context", key)
        )
    }
}
