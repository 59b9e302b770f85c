/*
 * Holds a number together with the text used to display it.
 */
package app.ui5

data class AnimatedNumberInfo(
    val number: Long,
    val text: String,
)
