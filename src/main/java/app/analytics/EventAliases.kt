package app.analytics

/** The analytics event model lives in app.logging; these names are what some callers import. */
typealias AnalyticsEvent = app.logging.AnalyticsEvent

typealias EventParam = app.logging.EventParam
