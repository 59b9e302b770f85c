package events

import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.util3.ParamsBuilder

/**
 * Parameter builders of the app-open ad events merged by kind. Kind 4 (AppOpenAdsContinueToApp):
 * how long the ad stayed on screen, from [shownAtMillis] (wall clock) until now, as a timeRange.
 */
class ContinueToAppCallback(private val shownAtMillis: Long, private val kind: Int) : (ParamsBuilder) -> Unit {
    override fun invoke(params: ParamsBuilder) {
        when (kind) {
            4 -> params.putParam(
                "timeRange",
                DurationFormatter.format(System.currentTimeMillis() - shownAtMillis, DurationRange::class.java)
            )
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
