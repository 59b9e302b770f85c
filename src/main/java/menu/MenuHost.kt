package menu

import state.StateChangedListener

/** A host that forwards its state changes to [callback], if one is set. */
interface MenuHost {
    val callback: StateChangedListener?
}
