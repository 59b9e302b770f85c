package events

/** Where AppUtils.dispatchEvent sends a named analytics event: the app's analytics callbacks. */
typealias EventTarget = app.analytics2.RequestCallbacks
