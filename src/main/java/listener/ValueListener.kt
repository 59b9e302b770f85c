package listener

/** Receives the value a task succeeded with. */
fun interface ValueListener {
    fun invoke(value: Any?)
}
