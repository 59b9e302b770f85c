package subscription

/** The layout of an offering's paywall features or plans, as the offering configs store it. */
typealias Orientation = app.subscription3.Orientation
