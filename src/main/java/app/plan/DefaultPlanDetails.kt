package app.plan

/** The recurrence of a plan slot with no product yet. */
typealias DefaultPlanDetails = app.billing.NonRecurring
