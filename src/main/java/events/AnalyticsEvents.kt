package events

import app.analytics2.RequestCallbacks

/** Logs the event with no parameters of its own (the same as app.analytics.registerDefault). */
fun RequestCallbacks.registerDefault(key: String) {
    requestData(key) { _: Any? -> Unit }
}
