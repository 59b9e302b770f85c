/*
 * Validation result carrying the ValidationError that made the input invalid.
 */
package validation

data class Invalid(val error: ValidationError) : ValidationResult
