package validation

/** The outcome of checking a name: Valid, or Invalid with its error. */
sealed interface ValidationResult

object Valid : ValidationResult

/** Why a name was rejected. */
enum class ValidationError {
    /** Longer than the 100 characters a name may have. */
    MAX_LENGTH_EXCEEDED
}

/** Turns a validation error into the text shown under the name field. */
interface PresetNameValidator {
    fun errorMessage(error: ValidationError): String
}
