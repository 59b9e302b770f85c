package observer

/** Told after the observed data has changed. */
interface ChangeObserver {
    fun afterDataChanged()
}
