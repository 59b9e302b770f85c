/*
 * Turns a Duration into display text in three shapes: a colon-separated clock and two worded forms
 * built from localized unit strings. Each method first splits the duration into hours, minutes and
 * seconds through the components provider. It then formats the numbers with the injected
 * formatters and joins only the parts that are non-zero.
 */
package app.timeformat

import android.content.Context
import app.time2.TimeComponentsProvider
import app.time2.toComponents
import com.zenrolio.interval.timer.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class DurationFormatter(
  private val context: Context,
  private val timeComponentsProvider: TimeComponentsProvider,
  private val timeComponentFormatter: TimeComponentFormatter,
  private val numberFormatter: NumberFormatter
) : TimeSpanFormatter {
  override fun formatClock(duration: Duration): String {
    val (hours, minutes, seconds) = timeComponentsProvider.toComponents(duration)

    return buildString {
      // Hours appear only when non-zero, so 0h 5m 7s gives minutes:seconds, while 1h 2m 5s gives
      // three fields; minutes and seconds always appear.
      if (hours > 0L) {
        append(timeComponentFormatter.formatComponent(hours))
        append(":")
      }
      append(timeComponentFormatter.formatComponent(minutes))
      append(":")
      append(timeComponentFormatter.formatComponent(seconds))
    }
  }

  override fun formatShortWords(duration: Duration): String {
    val (_, minutes, seconds) = timeComponentsProvider.toComponents(duration)

    val durationMinutesText =
      "${numberFormatter.format(minutes)} ${context.getString(R.string.time_format_mm)}"
    val durationSecondsText =
      "${numberFormatter.format(seconds)} ${context.getString(R.string.time_format_ss)}"
    // This checks the Duration itself, not its components. Below one second the seconds part is
    // zero and the joined text would be empty, so the zero-seconds text is returned instead.
    if (duration < ONE_SECOND) {
      return durationSecondsText
    }

    return buildString {
      if (minutes > 0) {
        append(durationMinutesText)
      }
      // A space is written only when both parts are present.
      if (minutes > 0 && seconds > 0) {
        append(" ")
      }
      if (seconds > 0) {
        append(durationSecondsText)
      }
    }
  }

  override fun formatLongWords(duration: Duration): String {
    val (hours, minutes, seconds) = timeComponentsProvider.toComponents(duration)

    val durationHoursText =
      "${numberFormatter.format(hours)}${context.getString(R.string.time_format_hh)}"
    val durationMinutesText =
      "${numberFormatter.format(minutes)}${context.getString(R.string.time_format_mm_compact)}"
    val durationSecondsText =
      "${numberFormatter.format(seconds)}${context.getString(R.string.time_format_ss_compact)}"

    if (duration < ONE_SECOND) {
      return durationSecondsText
    }

    return buildString {
      if (hours > 0L) {
        append(durationHoursText)
      }
      if (hours > 0L && minutes > 0) {
        append(" ")
      }
      if (minutes > 0) {
        append(durationMinutesText)
      }
      // A space goes before seconds when hours or minutes were written, so 1h 0m 5s gives the
      // hours text, one space, then the seconds text.
      if ((hours > 0L || minutes > 0) && seconds > 0) {
        append(" ")
      }
      if (seconds > 0) {
        append(durationSecondsText)
      }
    }
  }

  companion object {
    private val ONE_SECOND = 1.seconds
  }
}
