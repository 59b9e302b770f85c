/*
 * Renders one of two composable layouts chosen by id, given a composer and its changed flags. Id 0
 * draws the header row from a TimerUiState, passing primary and secondary as its two click
 * callbacks. Any other id emits a column node holding a row node with up to three optional slots:
 * leading, a padded content box weighted to take the remaining width, and trailing. Every node is
 * created when the composer is inserting and reused otherwise. Each node then gets its measure
 * policy, locals, key hash and modifier, and every start call is matched by an end in reverse
 * order.
 */
package app.timer.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import checks.InlineChecks
import com.zenrolio.interval.timer.commons.ui.compose.layout.LayoutModifiers
import controls.HeaderControls
import functions.FunctionBase
import helpers.KeyHashUpdater
import lambdas.PaddingContent
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import modifier.ComposedModifiers
import node.UiNodeSetters
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import compose.modifier.Alignments
import compose.modifier.ModifierCompanion
import widgets.Dimens

/** Composable content of the exercise layout, selected by [id]. */
class ExerciseLayoutContent(
    val value: Any?,
    val primary: FunctionBase,
    val secondary: FunctionBase,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts from Any? to generic function types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val secondary = this.secondary
        val primary = this.primary
        val value = this.value
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed flags are 2 and the composer allows
                // skipping, the composer jumps to the end of the group instead of running the
                // body.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch value must be a TimerUiState, and primary and secondary must
                    // be no-argument functions, or the casts throw.
                    val uiState = value as TimerUiState
                    HeaderControls.HeaderRow(
                        uiState.editMode,
                        uiState.actionsEnabled,
                        primary as Function0<*>,
                        secondary as Function0<*>,
                        composer,
                        0,
                        0,
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val zero: Int = 0
                if ((changed and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val rootModifier = LayoutModifiers.contentModifier(modifier)
                    // Here the three fields are reinterpreted as the slots. Each may be null, and
                    // a null slot emits nothing.
                    val leading = value as Function2<Any?, Any?, Any?>?
                    val content = primary as PaddingContent?
                    val trailing = secondary as Function2<Any?, Any?, Any?>?

                    // Column node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = Composables.currentKeyHash(composer)
                    val impl = composer as ComposerImpl
                    val applier = impl.applier
                    val columnLocals = impl.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, rootModifier)
                    val factory = UiNodeSetters.nodeFactory
                    // Without an applier no node can be emitted, so invalidApplier is called and a
                    // NullPointerException is thrown if it returns.
                    if (applier == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    // The same node steps run again for the row and the box: create with the
                    // shared factory when inserting, otherwise reuse the node in place.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Composables.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    Composables.set(columnLocals, composer, setLocalMap)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, which avoids a write when nothing changed.
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    Composables.set(columnModifier, composer, setModifier)

                    // Row node
                    val rowModifier = androidx.compose.foundation.layout.e_2.h(
                        androidx.compose.foundation.layout.e_2.e(modifier, 1.0f),
                        Dimens.rowMinHeight,
                        0.0f,
                        2,
                    )
                    // Children are placed from the start and centered vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    val rowKeyHash = Composables.currentKeyHash(composer)
                    val rowLocals = impl.currentLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(rowPolicy, composer, setMeasurePolicy)
                    Composables.set(rowLocals, composer, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Composables.set(rowMaterialized, composer, setModifier)

                    // Each slot sits in its own replace group. The group is opened and closed
                    // whether or not the slot is present, so the start and end calls stay
                    // balanced.
                    impl.startReplaceGroup(-1313098382)
                    if (leading != null) {
                        leading.invoke(composer, zero)
                    }
                    impl.end(false)

                    impl.startReplaceGroup(-1313094569)
                    if (content != null) {
                        // Horizontal padding only on the sides without a leading or trailing slot
                        val startPadding = if (leading == null) 16f else 0f
                        // The start and end padding depend on which neighbours exist: with a
                        // leading slot and no trailing slot this gives 0 start and 16 end.
                        val padding = androidx.compose.foundation.layout.d_2.e(
                            startPadding,
                            0.0f,
                            if (trailing == null) 16f else 0f,
                            0.0f,
                            10,
                        )
                        val paddedModifier = androidx.compose.foundation.layout.d_2.h(modifier, padding)
                        // The weight is the constant 1, so this check never throws.
                        if (!(1.0f > 0.0)) {
                            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill makes the box take all row width left after the
                        // leading and trailing slots.
                        val boxModifier = paddedModifier.then(LayoutWeightElement(1.0f, true))
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        val boxKeyHash = Composables.currentKeyHash(composer)
                        val boxLocals = impl.currentLocalMap()
                        val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Composables.set(boxPolicy, composer, setMeasurePolicy)
                        Composables.set(boxLocals, composer, setLocalMap)
                        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                            KeyHashUpdater.update(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        Composables.set(boxMaterialized, composer, setModifier)
                        // The content receives the same padding value used for the box modifier.
                        content.invoke(padding, composer, zero)
                        // Closes the box node; the end(false) below closes the content's replace
                        // group.
                        impl.end(true)
                    }
                    impl.end(false)

                    impl.startReplaceGroup(-1313078132)
                    if (trailing != null) {
                        trailing.invoke(composer, zero)
                    }
                    impl.end(false)
                    // Closes the row node, then the column node, in reverse of the order they were
                    // started.
                    impl.end(true)
                    impl.end(true)
                }
            }
        }
        return Unit
    }
}
