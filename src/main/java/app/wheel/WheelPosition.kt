package app.wheel

/** Where a wheel picker came to rest, as a packed position. */
@JvmInline
value class WheelPosition(val value: Long)
