/*
 * Holds a wall-clock time as separate hour, minute, second and millisecond fields, with no range
 * checks. Comparison runs field by field from the hour down, equals and hashCode use all four
 * fields, and toString omits trailing zero parts.
 */
package app.time3

class LocalTime2(val hour:Int = 0,val minute:Int = 0,val second:Int = 0,val millisecond:Int = 0): Comparable<LocalTime2> {
    companion object {
        fun defaultTime() = LocalTime2(20,0,0,0)
        val MAX = LocalTime2(23,59,59,999)
    }
    override fun compareTo(other:LocalTime2):Int{
        var compare = hour.compareTo(other.hour)
        if (compare == 0) {
            compare = minute.compareTo(other.minute)
            if (compare == 0) {
                compare = second.compareTo(other.second)
                if (compare == 0) {
                    return millisecond.compareTo(other.millisecond)
                }
            }
        }
        return compare
    }
    override fun equals(other:Any?) = this === other || (
        other is LocalTime2 && hour == other.hour && minute == other.minute && second == other.second &&
            millisecond == other.millisecond
    )
    override fun hashCode(): Int {
        // Combines the four fields in base 31, which stays consistent with equals.
        return ((hour * 31 + minute) * 31 + second) * 31 + millisecond
    }
    override fun toString() = buildString {
        append(hour.toString().padStart(2,'0'))
        append(':')
        append(minute.toString().padStart(2,'0'))
        // Seconds are printed only if the seconds or milliseconds are nonzero; for example, 9:05
        // prints "09:05", while 9:05:00.007 prints "09:05:00.007".
        if (second>0 || millisecond>0){
            append(':')
            append(second.toString().padStart(2,'0'))
            if (millisecond>0){
                append('.')
                append(millisecond.toString().padStart(3,'0'))
            }
        }
    }
}
