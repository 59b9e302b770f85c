package app.ui.util2

/** Helpers the ad analytics call by this name (AdStatusReporter). */
object ContextUtils {
    /**
     * The "type" parameter of an ad event for the given ad unit id: the same value the load event
     * gets from [TypeNames.format], so request, load and failure events of one unit agree.
     */
    @JvmStatic
    fun toAdType(adUnitId: String): String = TypeNames.format(adUnitId)
}
