/*
 * Emits a selection handle's clickable area into the composition. When a size is given, the area
 * sits inside a row node: the row's modifier requires at least that size, and its arrangement
 * depends on which handle this is. Otherwise the area receives the modifier unchanged. In both
 * branches the click callback is kept in a slot and is rebuilt only when the content callback
 * instance changes.
 */
package app.core2

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.keys.CompositeKeys
import app.layout.HorizontalArrangements
import app.layout.RowLayouts
import app.ui.node.ComposeNodeFunctions
import app.ui.util2.ComposeNode
import app.ui.util2.Composer
import app.ui.util2.ComposerDefaults
import app.ui.util2.ComposerImpl
import app.ui.utils.UiUtils
import app.util2.AppUtils

/** Content of a selection handle, placed in a sized row when a minimum size is given. */
class ContentLambda(
    val size: DpSize,
    val isStartHandle: Boolean,
    val modifier: Modifier,
    val contentLambda: HandleCallback
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val c2 = composer as ComposerImpl
        // The low two bits of changed decide whether the body runs; when it does not,
        // skipToGroupEnd keeps what the previous pass emitted.
        if (c2.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val empty = ComposerDefaults.Empty
            if (size != DpSize.Unspecified) {
                c2.startReplaceableGroup(3458246)
                val arrangement = if (isStartHandle) HorizontalArrangements.ForStart else HorizontalArrangements.ForEnd
                val sizedModifier = modifier.requiredSizeIn(size.width, size.height)
                val set = RowLayouts.rowMeasure(arrangement, Alignment.Top, c2, 0)
                val keyHash = c2.compoundKeyHash.hashCode()
                val remembered = c2.getDensity()
                val composed = AppUtils.materializeModifier(c2, sizedModifier)
                val block = ComposeNodeFunctions.block

                // A node can only be emitted with an applier; without one the call reports the
                // closed composition and throws before startNode is reached.
                if (c2.applier == null) {
                    ComposeNode.composerCompositionClosed()
                    throw NullPointerException()
                }
                c2.startNode()
                if (c2.inserting) {
                    c2.createNode(block)
                } else {
                    c2.useNode()
                }
                ComposeNode.set(set, c2, ComposeNodeFunctions.setMeasurePolicy)
                ComposeNode.set(remembered, c2, ComposeNodeFunctions.setDensity)
                val id = ComposeNodeFunctions.setId
                // The compound key is written only on insertion or when the stored slot differs
                // from keyHash, so recomposing with the same key writes nothing.
                if (c2.inserting || c2.nextSlot() != keyHash) {
                    CompositeKeys.set(keyHash, c2, keyHash, id)
                }
                ComposeNode.set(composed, c2, ComposeNodeFunctions.setModifier)
                val changedCallback = c2.changedInstance(contentLambda)
                // The callback is reused from the slot unless contentLambda is a different
                // instance or the slot is still empty; in those cases a new wrapper is built and
                // stored.
                var onClick = c2.nextSlot()
                if (changedCallback || onClick === empty) {
                    onClick = HandleCallbackLambda(contentLambda, 0)
                    c2.updateRememberedValue(onClick)
                }
                UiUtils.ClickableArea(6, c2, onClick as () -> Unit, Modifier, isStartHandle)
                // Closes the row node first, then the replaceable group, the reverse of the order
                // in which they were started.
                c2.endGroup(true)
                c2.endGroup(false)
            } else {
                c2.startReplaceableGroup(4389176)
                val changedCallback = c2.changedInstance(contentLambda)
                var onClick = c2.nextSlot()
                if (changedCallback || onClick === empty) {
                    onClick = HandleCallbackLambda(contentLambda, 1)
                    c2.updateRememberedValue(onClick)
                }
                UiUtils.ClickableArea(0, c2, onClick as () -> Unit, modifier, isStartHandle)
                c2.endGroup(false)
            }
        } else {
            c2.skipToGroupEnd()
        }
    }
}
