/*
 * Runs one of two callbacks for a clickable node: id 0 resyncs the node's indication factory with
 * the LocalIndication composition local and rebuilds the indication node when the factory changes,
 * and any other id forwards a click and returns true.
 */
package app.analytics

import androidx.compose.foundation.LocalIndication
import app.compat.readCompositionLocal
import app.compose.logError

class ClickableNodeAction(
    val node: ClickableNode,
    val actionId: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (actionId) {
            0 -> {
                val n = node
                val indication = n.readCompositionLocal(LocalIndication)
                // The error is logged before the cast below, so a value that is not a factory, or
                // null, is recorded with its instance before the cast throws.
                if (indication !is IndicationNodeFactory) {
                    logError("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: $indication")
                }
                val previousFactory = n.indicationNodeFactory
                val factory = indication as IndicationNodeFactory
                n.indicationNodeFactory = factory
                // A first assignment, where no factory was set yet, or an equal factory leaves the
                // indication as it is.
                if (previousFactory != null && factory != previousFactory) {
                    val indicationNode = n.indicationRef
                    // An attached node with no indication node is left unchanged; otherwise any
                    // old node is disposed, the reference cleared and updateIndication called to
                    // set it up again.
                    if (indicationNode != null || !n.isAttached) {
                        indicationNode?.let { n.disposeIndication(it) }
                        n.indicationRef = null
                        n.updateIndication()
                    }
                }
                Unit
            }
            else -> {
                node.onClick()
                true
            }
        }
}
