package ads.revenue

/** The ad format, as reported with its revenue ("ad_type"). */
enum class AdType(val key: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    APP_OPEN("app_open"),
    NATIVE("native"),
}
