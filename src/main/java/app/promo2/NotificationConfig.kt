/*
 * Immutable value holding an icon resource id, title, text, ARGB color and channel name.
 */
package app.promo2

data class NotificationConfig(
    val iconResId: Int,
    val title: CharSequence,
    val text: CharSequence,
    val colorArgb: Int,
    val channelName: String
)
