package app.feedback.response

/**
 * A selectable answer; checked is false unless given, and case 0 of LambdaWrapper passes only key
 * to its callback.
 */
data class Response(
    val key: String,
    val textRes: Int,
    val checked: Boolean = false
) {
    /** The same answer with checked set as given. */
    fun withChecked(checked: Boolean): Response = copy(checked = checked)
}
