/*
 * Maps each validation error to a localized message from the app's string resources; the `when`
 * has a single branch, for the maximum length error.
 */
package app.errors

import android.content.Context
import com.zenrolio.interval.timer.R
import validation.PresetNameValidator
import validation.ValidationError

class ErrorMessageProvider(
    private val context: Context
) : PresetNameValidator {

    override fun errorMessage(error: ValidationError) = when (error) {
        ValidationError.MAX_LENGTH_EXCEEDED -> context.getString(R.string.error_max_length_exceeded)
    }
}
