package observable

/** A change of an observed value, handed to a [ValueObserver]. */
class ValueEvent<T>(val value: T)
