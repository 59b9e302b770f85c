package app.ui.util2

/**
 * The "type" parameter of the ad analytics events: the ad's placement name, as the ad unit
 * configuration gives it.
 */
object TypeNames {
    fun format(placement: String): String = placement
}
