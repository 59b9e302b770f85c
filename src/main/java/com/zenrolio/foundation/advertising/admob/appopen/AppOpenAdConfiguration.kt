/*
 * Holds an app-open ad unit id and a frequency cap in seconds, defaulting to 60.
 */
package com.zenrolio.foundation.advertising.admob.appopen

public data class AppOpenAdConfiguration(
    val adUnitId: String,
    val frequencyCapSeconds: Int = DEFAULT_FREQ_CAP_SECONDS,
) {
    public companion object {
        const val DEFAULT_FREQ_CAP_SECONDS = 60
    }
}
