/*
 * A modifier element holding a mutable enabled flag; every instance returns the shared companion
 * as its key.
 */
package app.callbacks

import app.modifier.BaseModifier
import app.node.ToggleSource

class ToggleValue(enabled: Boolean) : BaseModifier(), ToggleSource {
    @JvmField val nodeKey = Companion

    @JvmField var enabled = enabled

    override fun key(): Any {
        return nodeKey
    }

    companion object
}
