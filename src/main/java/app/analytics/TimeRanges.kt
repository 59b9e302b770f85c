/*
 * Sorts a duration in milliseconds into a named bucket for analytics parameters. Each enum lists
 * its buckets in ascending order of an inclusive upper bound and ends in a Long.MAX_VALUE
 * catch-all. DurationFormatter.format walks the constants in declaration order and returns the
 * label of the first one whose bound the value does not exceed. The Duration overload, the
 * aliases, RoundToIntervalConverter and both formatAs extensions all end in that one method.
 */
package app.analytics

import kotlin.time.Duration

/** A bucket of an analytics time range: durations up to [maxMillis] (inclusive) get [label]. */
interface TimeBucket {
    val maxMillis: Long
    val label: String
}

/** Short waits (screen, consent and ad init times): the buckets of AdInitRegistry.bucketDuration. */
enum class DurationRange(override val maxMillis: Long, override val label: String) : TimeBucket {
    /**
     * Each bound is one below where the next label starts, so exactly 50 ms lands in "50-100ms",
     * not "<50ms".
     */
    UNDER_50MS(49, "<50ms"),
    UNDER_100MS(99, "50-100ms"),
    UNDER_200MS(199, "100-200ms"),
    UNDER_350MS(349, "200-350ms"),
    UNDER_500MS(499, "350-500ms"),
    UNDER_750MS(749, "500-750ms"),
    UNDER_1S(999, "750ms-1s"),
    UNDER_1500MS(1_499, "1-1.5s"),
    UNDER_2S(1_999, "1.5-2s"),
    UNDER_3S(2_999, "2-3s"),
    UNDER_5S(4_999, "3-5s"),
    LONGER(Long.MAX_VALUE, ">5s"),
}

/** Store and network load times. */
enum class LoadTimeRange(override val maxMillis: Long, override val label: String) : TimeBucket {
    /**
     * Unlike DurationRange, these bounds equal the end of their label, so exactly 250 ms is
     * "0-250ms" and 251 ms is "250-500ms".
     */
    UNDER_250MS(250, "0-250ms"),
    UNDER_500MS(500, "250-500ms"),
    UNDER_1S(1_000, "500ms-1s"),
    UNDER_2S(2_000, "1-2s"),
    UNDER_5S(5_000, "2-5s"),
    UNDER_10S(10_000, "5-10s"),
    LONGER(Long.MAX_VALUE, "10s+"),
}

/** Longer spans: time spent on a paywall before buying. */
enum class TimeRange(override val maxMillis: Long, override val label: String) : TimeBucket {
    UNDER_5S(5_000, "0-5s"),
    UNDER_15S(15_000, "5-15s"),
    UNDER_30S(30_000, "15-30s"),
    UNDER_1M(60_000, "30-60s"),
    UNDER_3M(180_000, "1-3m"),
    UNDER_10M(600_000, "3-10m"),
    UNDER_1H(3_600_000, "10-60m"),
    LONGER(Long.MAX_VALUE, "1h+"),
}

/** Names the bucket of a duration for analytics parameters ("timeRange"). */
object DurationFormatter {
    @JvmStatic
    fun <E> format(millis: Long, type: Class<E>): String where E : Enum<E>, E : TimeBucket {
        // enumConstants returns constants in declaration order, so each enum must list its bounds
        // in ascending order. For example, 120 ms with DurationRange passes 49 and 99 and stops at
        // 199, giving "100-200ms". Negative values take the first bucket.
        val buckets = type.enumConstants
        return (buckets.firstOrNull { millis <= it.maxMillis } ?: buckets.last()).label
    }

    /**
     * The sub-millisecond part is dropped before bucketing, so 1.9 ms counts as 1 ms.
     */
    fun <E> format(duration: Duration, type: Class<E>): String where E : Enum<E>, E : TimeBucket =
        format(duration.inWholeMilliseconds, type)

    @JvmStatic
    fun <E> toTimeRange(millis: Long, type: Class<E>): String where E : Enum<E>, E : TimeBucket = format(millis, type)

    @JvmStatic
    fun <E> formatTime(millis: Long, type: Class<E>): String where E : Enum<E>, E : TimeBucket = format(millis, type)
}

object RoundToIntervalConverter {
    @JvmStatic
    fun <E> convertFrom(millis: Long, type: Class<E>): String where E : Enum<E>, E : TimeBucket =
        DurationFormatter.format(millis, type)
}

fun <E> Long.formatAs(type: Class<E>): String where E : Enum<E>, E : TimeBucket = DurationFormatter.format(this, type)

fun <E> Duration.formatAs(type: Class<E>): String where E : Enum<E>, E : TimeBucket = DurationFormatter.format(this, type)
