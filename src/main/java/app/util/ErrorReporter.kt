package app.util

/** A handler that is handed an error (CallbackDispatcher 12 forwards the error to it). */
typealias ErrorReporter = (Throwable) -> Unit
