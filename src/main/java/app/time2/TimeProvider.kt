package app.time2

/** The wall clock, in epoch milliseconds; the timer measures its phases against it. */
interface TimeProvider {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()
}
