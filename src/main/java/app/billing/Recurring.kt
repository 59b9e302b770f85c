package app.billing

/**
 * Product type for purchases that recur.
 *
 * @param period The recurrence period.
 */
data class Recurring(val period: Period) : RecurrenceType
