/*
 * Wraps a millisecond timestamp as a value; ordering, equality and hashing all use millis alone,
 * so they agree with each other.
 */
package app.time3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Instant(val millis:Long): Comparable<Instant>{
    override fun compareTo(other:Instant) = millis.compareTo(other.millis)
    override fun equals(other:Any?) = this === other || (
        other is Instant && other.millis == millis
    )
    override fun hashCode() = millis.hashCode()
    /**
     * Formats in the JVM default time zone; Locale.ROOT keeps the output independent of the user's
     * locale.
     */
    override fun toString() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.ROOT).format(Date(this.millis))
    companion object{
        fun fromEpochMillis(epochMillis:Long): Instant {
            return Instant(epochMillis)
        }
    }
}
