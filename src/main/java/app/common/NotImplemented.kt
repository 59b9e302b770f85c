package app.common

/** A delegate member its owner always overrides (the owning view model handles the call). */
fun notImplemented(): Nothing = throw NotImplementedError()

/** Same as [notImplemented] for a member that receives [value]. */
fun notOverridden(@Suppress("UNUSED_PARAMETER") value: Any?): Nothing = throw NotImplementedError()
