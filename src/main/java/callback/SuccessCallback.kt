package callback

/** Receives the result of a successful call. */
fun interface SuccessCallback {
    fun invoke(result: Any?)
}
