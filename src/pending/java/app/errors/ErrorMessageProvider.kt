package app.errors

import android.content.Context
import validation.PresetNameValidator
import validation.ValidationError

class ErrorMessageProvider(
    private val context: Context
) : PresetNameValidator {

    /**
     * Exhaustive over ValidationError, so each new error case needs its own string here.
     */
    fun errorMessage(error: ValidationError) = when (error) {
        ValidationError.EmptyName -> context.getString(R.string.error_empty_name)
    }
}
