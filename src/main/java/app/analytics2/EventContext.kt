package app.analytics2

/** Where an analytics event happened; its value goes into the event's "context" parameter. */
interface EventContext {
    val value: String
}
