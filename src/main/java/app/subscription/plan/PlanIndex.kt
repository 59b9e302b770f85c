package app.subscription.plan

/** A plan slot of the paywall (first, second or third button). */
typealias PlanIndex = app.subscription3.Position
