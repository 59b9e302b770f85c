package app.logging

/** The static event-logging facade under the name some callers use. */
typealias Logger = app.util3.Log2
