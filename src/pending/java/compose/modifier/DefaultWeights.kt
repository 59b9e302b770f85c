/*
 * Exposes PainterDefaults.defaultWeight through this object.
 */
package compose.modifier

object DefaultWeights {
    val defaultWeight = PainterDefaults.defaultWeight
}
