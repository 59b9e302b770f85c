package app.compose

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration

/**
 * Drops a text node's translated substitution (what DeferredProvider's cases 6 and 7 do to Compose's text nodes,
 * whose substitution field is private): runs the node's own ClearTextSubstitution semantics action, if it has one.
 */
fun clearTextSubstitution(node: SemanticsModifierNode) {
    val semantics = SemanticsConfiguration()
    with(node) { semantics.applySemantics() }
    if (SemanticsActions.ClearTextSubstitution in semantics) {
        semantics[SemanticsActions.ClearTextSubstitution].action?.invoke()
    }
}
