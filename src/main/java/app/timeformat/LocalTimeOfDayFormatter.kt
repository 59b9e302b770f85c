/*
 * Formats a time of day as hours and minutes, picking one of four lazily built patterns by the
 * hour cycle of the default format locale.
 */
package app.timeformat

import android.os.Build
import android.text.format.DateFormat
import app.time2.HourFormat
import app.time2.LocaleFirstDayProvider
import app.time2.RegionalPreferencesProvider
import androidx.core.text.util.LocalePreferences
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.util.Locale

class LocalTimeOfDayFormatter(
  private val regionalPreferencesProvider: RegionalPreferencesProvider
) : TimeFormatter {
  private val hour11Formatter =
    lazy { DateTimeFormatter.ofPattern("K:mm a") }
  private val hour12Formatter =
    lazy { DateTimeFormatter.ofPattern("h:mm a") }
  private val hour23Formatter =
    lazy { DateTimeFormatter.ofPattern("HH:mm") }
  private val hour24Formatter =
    lazy { DateTimeFormatter.ofPattern("kk:mm") }

  override fun formatTime(time: Temporal): String {
    val preferencesProvider = regionalPreferencesProvider as LocaleFirstDayProvider
    val sdkInt = Build.VERSION.SDK_INT
    val locale = Locale.getDefault(Locale.Category.FORMAT)
    // Hour cycle of the locale: "h11", "h12", "h23" or "h24"
    val hourCycle =
      locale.getUnicodeLocaleType("hc")
        ?: if (sdkInt >= 33) {
          // On API 33 and later the cycle comes from the platform preferences. Older versions
          // choose h23 when the locale's best hour-minute pattern uses H, and h12 otherwise.
          LocalePreferences.getHourCycle(locale)
        } else if (DateFormat.getBestDateTimePattern(locale, "jm").contains("H")) {
          "h23"
        } else {
          "h12"
        }
    // An explicit hc locale extension takes priority. A value outside the four known cycles falls
    // back to the system 24-hour setting, which is read through the provider's context; this is
    // why the provider is cast at the top.
    val hourFormat =
      when (hourCycle) {
        "h11" -> HourFormat.H11
        "h12" -> HourFormat.H12
        "h23" -> HourFormat.H23
        "h24" -> HourFormat.H24
        else ->
          if (DateFormat.is24HourFormat(preferencesProvider.context)) HourFormat.H23
          else HourFormat.H12
      }
    // For 00:30, h11 gives 0:30 with the AM marker, h12 gives 12:30 with it, h23 gives 00:30 and
    // h24 gives 24:30.
    val formatter =
      when (hourFormat) {
        HourFormat.H11 -> hour11Formatter
        HourFormat.H12 -> hour12Formatter
        HourFormat.H23 -> hour23Formatter
        HourFormat.H24 -> hour24Formatter
      }
    return formatter.value.format(time)
  }
}
