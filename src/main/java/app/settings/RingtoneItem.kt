/*
 * Wraps a ringtone URI string as a Sound; toString prints Ringtone(uri=...).
 */
package app.settings

data class RingtoneItem(
    val uri: String
) : Sound {

    override fun toString(): String = "Ringtone(uri=$uri)"
}
