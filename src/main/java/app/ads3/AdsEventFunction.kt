/*
 * Fills analytics parameters for an ad event: provider and mapped ad type always, and a formatted
 * time range plus the raw time only when timeMillis is nonzero.
 */
package app.ads3

import app.analytics.AdEvents
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.logging.EventParam
import app.util3.ParamsBuilder

class AdsEventFunction(
    val provider: String,
    val type: String,
    val timeMillis: Long
) : Function1<ParamsBuilder, Unit> {
    override fun invoke(params: ParamsBuilder) {
        params.putParam("provider", provider)
        params.putParam("type", AdEvents.adType(type))
        if (timeMillis != 0L) {
            params.putParam("timeRange", DurationFormatter.formatTime(timeMillis, DurationRange::class.java))
            params.addParam(EventParam("time", timeMillis))
        }
    }
}
