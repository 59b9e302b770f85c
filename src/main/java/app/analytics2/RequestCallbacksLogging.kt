package app.analytics2

/** Logs the event [name] with no parameters. */
internal fun RequestCallbacks.logEvent(name: String) = requestData(name) { }

/** Logs the event [name]; [params] adds its parameters to the event's ParamsBuilder. */
internal fun RequestCallbacks.logEvent(name: String, params: (ParamsBuilder) -> Any?) =
    requestData(name) { params(it as ParamsBuilder) }
