package observable

/** Told when an observed value changes; [extra] carries what the sender adds (often Unit). */
fun interface ValueObserver<T> {
    fun onValueChanged(event: ValueEvent<T>, extra: Any?)
}
