package app.logging

/** An event for the metrics dashboards. */
class AnalyticsEvent(name: String, vararg params: EventParam) : RemoteConfigValue(name, *params)
