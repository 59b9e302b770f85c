/*
 * Composes the timer settings screen as one column node. First comes the input panel, made
 * scrollable and weighted to fill the free height, then the start button below it showing the
 * total. All values come from the single TimerUiState given at construction. Every callback is
 * forwarded unchanged to the panel or the button. Node creation follows the same create-or-reuse
 * steps and start/end pairing as the exercise layout.
 */
package app.timer.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import checks.InlineChecks
import common.ScrollModifiers
import helpers.KeyHashUpdater
import layout.Arrangements
import layout.ColumnPolicies
import modifier.ComposedModifiers
import node.UiNodeSetters
import panels.TimerPanels
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import sales.Promotion
import compose.modifier.Alignments
import compose.modifier.ModifierCompanion

/** Timer settings screen content: the scrollable input panel followed by the start button. */
class TimerSettingsContent(
    val uiState: TimerUiState,
    val onSetsMinus: Function1<Boolean, Unit>,
    val onSetsPlus: Function1<Boolean, Unit>,
    val onWorkMinus: Function1<Boolean, Unit>,
    val onWorkPlus: Function1<Boolean, Unit>,
    val onRestMinus: Function1<Boolean, Unit>,
    val onRestPlus: Function1<Boolean, Unit>,
    val onSetsClick: Function0<Unit>,
    val onWorkClick: Function0<Unit>,
    val onRestClick: Function0<Unit>,
    val onSkipLastRestChange: Function1<Boolean, Unit>,
    val onHintClick: Function0<Unit>,
    val onPromotionClick: Function1<Promotion, Unit>,
    val onStartClick: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped only when the low two bits of the changed flags are 2 and the
        // composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val columnModifier = androidx.compose.foundation.layout.e_2.e(modifier, 1.0f)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = Composables.currentKeyHash(composer)
            val impl = composer as ComposerImpl
            val locals = impl.currentLocalMap()
            val materialized = ComposedModifiers.materialize(composer, columnModifier)
            val factory = UiNodeSetters.nodeFactory
            // Checked before the node is started; without an applier, invalidApplier is called and
            // a NullPointerException is thrown.
            if (impl.applier == null) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            // Creates the column node when inserting and reuses the existing one otherwise; the
            // matching end(true) is the last step of the body.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Composables.set(columnPolicy, composer, UiNodeSetters.setMeasurePolicy)
            Composables.set(locals, composer, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
            }
            Composables.set(materialized, composer, UiNodeSetters.setModifier)

            val state = uiState
            val sets = state.sets
            val work = state.work
            val rest = state.rest
            val skipLastRest = state.skipLastRest
            val promoBanner = state.promoBanner
            val setsState = state.setsState
            val workState = state.workState
            val restState = state.restState
            // The panel scrolls with a scroll state obtained from the composer, so content taller
            // than its share of the column stays reachable.
            val scrolled = ScrollModifiers.scroll(modifier, ScrollModifiers.rememberScrollState(composer), true)
            // The weight is the constant 1, so this check never throws.
            if (!(1.0f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill gives the panel all column height left after the start
            // button.
            val weighted = scrolled.then(LayoutWeightElement(1.0f, true))
            val horizontalPadding = 16f
            // The stepper callbacks take a Boolean, matching the argument TimerInputCallback uses
            // to decide whether to send analytics.
            TimerPanels.InputPanel(
                sets,
                work,
                rest,
                setsState,
                workState,
                restState,
                skipLastRest,
                promoBanner,
                androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.d_2.k(weighted, horizontalPadding, 0.0f, 2),
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    32f,
                    5,
                ),
                onSetsMinus,
                onSetsPlus,
                onWorkMinus,
                onWorkPlus,
                onRestMinus,
                onRestPlus,
                onSetsClick,
                onWorkClick,
                onRestClick,
                onSkipLastRestChange,
                onHintClick,
                onPromotionClick,
                composer,
                0,
            )

            // The button shows the total and is enabled only when the presenter found that total
            // positive.
            val total = state.total
            val startEnabled = state.startEnabled
            val startModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.e_2.e(modifier, 1.0f),
                horizontalPadding,
                0.0f,
                horizontalPadding,
                24f,
                2,
            )
            // Start button; the numbers are its drawable and string resource ids
            androidx.datastore.preferences.protobuf.x0_2.k(
                total,
                2131231140,
                2131952396,
                onStartClick,
                startModifier,
                null,
                startEnabled,
                composer,
                24576,
                32,
            )
            // Closes the column node opened above.
            impl.end(true)
        }
        return Unit
    }
}
