package adtypes

/** Google's sample publisher, whose ad units only ever serve test ads. */
private const val TEST_PUBLISHER = "ca-app-pub-3940256099942544/"

/** The "type" analytics parameter of an ad unit: Google's test units are "test", others "production". */
fun adUnitType(adUnitId: String): String = if (adUnitId.startsWith(TEST_PUBLISHER)) "test" else "production"
