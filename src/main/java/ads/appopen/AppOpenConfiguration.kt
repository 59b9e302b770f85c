/*
 * Abstract base that holds a frequency cap in seconds, defaulting to 60.
 */
package ads.appopen

abstract class AppOpenConfiguration(
    val frequencyCapSeconds: Int = DEFAULT_FREQ_CAP_SECONDS
) {
    companion object {
        const val DEFAULT_FREQ_CAP_SECONDS = 60
    }
}
