package app.logging

/** An event that reports a failure. */
class ErrorEvent(name: String, vararg params: EventParam) : RemoteConfigValue(name, *params)
