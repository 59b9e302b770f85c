package app.time2

import java.time.DayOfWeek
import kotlin.time.Duration

/** Splits a duration into hours, minutes and seconds (TimeConverter). */
interface TimeComponentsProvider {
    fun toComponents(milliseconds: Long): TimeComponents
}

fun TimeComponentsProvider.toComponents(duration: Duration): TimeComponents = toComponents(duration.inWholeMilliseconds)

/** The user's regional preferences (LocaleFirstDayProvider). */
interface RegionalPreferencesProvider {
    fun getFirstDayOfWeek(): DayOfWeek
}

/** Unicode hour cycles: h11 (0-11), h12 (1-12), h23 (0-23), h24 (1-24). */
enum class HourFormat {
    H11,
    H12,
    H23,
    H24,
}
