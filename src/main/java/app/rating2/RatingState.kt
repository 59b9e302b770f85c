/*
 * Pairs a should-show flag for rating with an attempt count.
 */
package app.rating2

data class RatingState(
    val shouldShow: Boolean,
    val attempt: Int
) {

    companion object
}
