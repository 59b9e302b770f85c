/*
 * Body of a composable lambda that emits a horizontal row node. It remembers a LayerBlock keyed on
 * the two child states, threads the modifier through a_2.a with that block, a_2.b with the brush
 * and c_2.c with onClick and enabled, then opens a layout node, writes the row measure policy,
 * composition locals, key hash and materialized modifier into it, and composes content inside it
 * with the row scope.
 */
package app.ui5

import animation.AnimationTransition
import common.LayerBlock
import functions.Lambda3
import graphics.FillBrush
import helpers.NodeUpdates
import node.NodeSetters
import node.UiNode
import row.Arrangements
import row.RowPolicies
import row.RowScopeImpl
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.ComposerValues
import runtime.RuntimeFunctions
import runtime.StateHolder
import ui.Alignment
import compose.modifier.Alignments
import ui.Modifier
import util.RuntimeHelpers

class SliderContentLambda(
    modifier: Modifier,
    primaryState: AnimationTransition.ChildState,
    secondaryState: AnimationTransition.ChildState,
    brush: FillBrush,
    enabled: Boolean,
    onClick: Function0<*>,
    content: Lambda3,
) : (Any?, Any?) -> Any? {
    val modifier: Modifier = modifier
    /**
     * A change reported for either state rebuilds the layer block below.
     */
    val primaryState: StateHolder = primaryState
    val secondaryState: StateHolder = secondaryState
    val brush: FillBrush = brush
    val enabled: Boolean = enabled
    val onClick: Function0<*> = onClick
    val content: Lambda3 = content

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Bits 0-1 equal to 2 mean nothing changed, so the body is skipped if the composer is
        // skipping.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ComposerKeys.invocation
            val arrangement = Arrangements.horizontal
            Alignment.Companion
            val verticalAlignment = Alignments.vertical
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1149935384)
            val first = primaryState
            val firstChanged = composerImpl.changed(first)
            val second = secondaryState
            val invalid = firstChanged or composerImpl.changed(second)
            var rememberedLayer = composerImpl.rememberedValue()
            // EMPTY marks the first composition, when nothing is remembered yet.
            if (invalid || rememberedLayer === ComposerValues.EMPTY) {
                rememberedLayer = LayerBlock(7, first, second)
                composerImpl.updateRememberedValue(rememberedLayer)
            }
            val layerBlock = rememberedLayer as Function1<*, *>
            composerImpl.end(false)
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.ui.graphics.a_2.a(modifier, layerBlock), brush, null, 6
            )
            val clickableModifier = androidx.compose.foundation.c_2.c(backgroundModifier, onClick, enabled, 6)
            val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54)
            val keyHash = RuntimeFunctions.compositeKeyHash(composerImpl)
            val locals = composerImpl.currentLocalsMap()
            val materialized = RuntimeHelpers.materializeModifier(composerImpl, clickableModifier)
            UiNode.Companion
            val factory = NodeSetters.constructor
            // A node can only be emitted with an applier; invalidApplier is called when there is
            // none.
            if (composerImpl.applier == null) {
                RuntimeFunctions.invalidApplier()
            }
            composerImpl.startNode()
            // On first insertion the node is created from the factory, otherwise the existing one
            // is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            RuntimeFunctions.updateNode(rowPolicy, composerImpl, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.updateNode(locals, composerImpl, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written on insertion or when the remembered value differs from the
            // current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeFunctions.updateNode(materialized, composerImpl, NodeSetters.setModifier)
            // content runs between startNode and end(true), so what it emits becomes children of
            // this node.
            content.invoke(RowScopeImpl.INSTANCE, composerImpl, 6)
            composerImpl.end(true)
        }
        return Unit
    }
}
