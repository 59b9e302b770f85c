package app.billing

/** A subscription's billing period; [count] is its length in months (a week is counted apart). */
enum class Period(val count: Int) {
    WEEK(0),
    MONTH(1),
    QUARTER(3),
    HALF_YEAR(6),
    YEAR(12),
}

/** Whether a product is paid once or renews every period. */
sealed interface RecurrenceType

/** Paid once (a lifetime purchase). */
data object NonRecurring : RecurrenceType
