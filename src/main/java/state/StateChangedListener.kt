package state

/** Told when a host's state changes, and whether the transition to it succeeded. */
interface StateChangedListener {
    fun onStateChanged(state: Int, transitionSuccesful: Boolean)
}
