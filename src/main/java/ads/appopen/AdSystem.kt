package ads.appopen

/** The ad system an app-open ads event is about. */
enum class AdSystem {
    AdMobAppOpenAd,
}
