/*
 * Builds display strings from Android string resources: attempts used out of a fixed three, and a
 * count label formatted by numberFormatter.
 */
package app.ui6

import com.zenrolio.interval.timer.R
import android.content.Context
import app.timeformat.NumberFormatter

class ExerciseTextFormatter(
    private val context: Context,
    private val numberFormatter: NumberFormatter,
) : TextFormatter {
    override fun formatRemainingAttempts(remaining: Int): String {
        // Passes used attempts first, so remaining 1 gives the arguments 2 and 3.
        return context.getString(R.string.attempts_remaining_detail, 3 - remaining, 3)
    }

    override fun formatCountLabel(count: Int): String {
        return "%s: %s".format(
            context.getString(R.string.count),
            numberFormatter.format(count)
        )
    }
}
