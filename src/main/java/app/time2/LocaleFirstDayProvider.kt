/*
 * Works out the first day of the week for the default formatting locale. An explicit fw locale
 * extension wins; otherwise Calendar's first day becomes a three-letter code.
 */
package app.time2

import android.content.Context
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

internal class LocaleFirstDayProvider(
    val context: Context,
) : RegionalPreferencesProvider {

    override fun getFirstDayOfWeek(): DayOfWeek {
        val locale = Locale.getDefault(Locale.Category.FORMAT)
        // "fw" is the Unicode locale extension for the first day of the week
        val firstDay = locale.getUnicodeLocaleType("fw") ?: run {
            val calendarFirstDay = Calendar.getInstance(locale).firstDayOfWeek
            // Calendar numbers days from SUNDAY = 1, so 2 (Monday) gives index 1, "mon".
            // Out-of-range values give an empty code.
            arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
                .getOrElse(calendarFirstDay - 1) { "" }
        }
        // Unknown codes, the empty one included, fall back to WeekFields for the default locale.
        return when (firstDay) {
            "sun" -> DayOfWeek.SUNDAY
            "mon" -> DayOfWeek.MONDAY
            "tue" -> DayOfWeek.TUESDAY
            "wed" -> DayOfWeek.WEDNESDAY
            "thu" -> DayOfWeek.THURSDAY
            "fri" -> DayOfWeek.FRIDAY
            "sat" -> DayOfWeek.SATURDAY
            else -> WeekFields.of(Locale.getDefault()).firstDayOfWeek
        }
    }
}
