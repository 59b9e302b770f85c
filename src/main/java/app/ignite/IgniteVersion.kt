package app.ignite

/** The Ignite service's version and whether it offers the GET_PROPERTY feature (parseIgniteVersion). */
data class IgniteVersion(val supportsGetProperty: Boolean, val version: String)
