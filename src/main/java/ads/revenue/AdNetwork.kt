package ads.revenue

/** The mediation network an ad was served through. */
enum class AdNetwork(val networkName: String) {
    ADMOB("admob"),
    MAX("max"),
}
