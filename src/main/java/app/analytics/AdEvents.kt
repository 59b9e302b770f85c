package app.analytics

import app.logging.AnalyticsEvent
import app.logging.EventParam

/** Analytics events of banner ads. */
object AdEvents {
    /** The "type" parameter of an ad event: the ad type key as given. */
    @JvmStatic
    fun adType(type: String): String = type

    @JvmStatic
    fun bannerShown(refreshSeconds: Long, configurationId: String, placement: String, bannerPlacement: String?): AnalyticsEvent =
        AnalyticsEvent(
            "BannerAdsDisplay",
            EventParam("provider", configurationId),
            EventParam("refresh", refreshSeconds),
            EventParam("context", placement),
            EventParam("placement", bannerPlacement ?: ""),
        )

    @JvmStatic
    fun firstBannerShown(sinceSessionStartMillis: Long, initialLoaded: Boolean): AnalyticsEvent =
        AnalyticsEvent(
            "BannerAdsFirstDisplay",
            EventParam("timeRange", DurationFormatter.format(sinceSessionStartMillis, DurationRange::class.java)),
            EventParam("time", sinceSessionStartMillis),
            EventParam("initial", initialLoaded),
        )

    @JvmStatic
    fun bannerLoaded(configurationId: String, sinceLastShowMillis: Long, placement: String): AnalyticsEvent =
        AnalyticsEvent(
            "BannerAdsLoad",
            EventParam("provider", configurationId),
            EventParam("time", sinceLastShowMillis),
            EventParam("context", placement),
        )
}
