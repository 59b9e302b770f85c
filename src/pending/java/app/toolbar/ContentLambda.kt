/*
 * Composable content bodies selected by variant and shared through two companion instances.
 * Variant 0 draws one tinted icon and can skip recomposition. Any other variant emits a row layout
 * node by hand and puts an icon and a Gap inside it. The arguments arrive untyped and are cast to
 * Composer and Number, and the scope argument is not used.
 */
package app.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.Gap
import app.compat.LocalAppColors

class ContentLambda(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                composer as Composer
                val changedFlags = (changed as Number).toInt()
                // The icon is skipped when the changed flags pass this test and the composer
                // allows skipping; otherwise it is composed with the icon color from
                // LocalAppColors.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(
                        painterResource(2131231128, composer, 0),
                        null,
                        composer.consume(LocalAppColors).icon,
                        composer,
                        48,
                        4,
                    )
                }
            }
            else -> {
                composer as Composer
                // Row node emitted inline: measure policy, locals, key hash and modifier are set on the node
                val measurePolicy = rowMeasurePolicy(Arrangement.a, Alignment.k, composer, 0)
                val compositeKeyHash = currentCompositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                // A missing applier is reported through invalidApplier before any node is touched.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created on first insertion; on recomposition the existing node is
                // reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insert or when it differs from the remembered one,
                // which avoids repeating the apply.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // Icon and Gap are emitted between the node start and endNode, so they become the
                // row's children; endNode must pair with startReusableNode.
                Icon(
                    painterResource(2131231143, composer, 0),
                    Modifier.f(19.dp),
                    composer.consume(LocalAppColors).secondaryIcon,
                    composer,
                    432,
                    0,
                )
                Gap(composer, Modifier.r(8.dp))
                composer.endNode()
            }
        }
        return Unit
    }

    companion object {
        /**
         * One shared instance per variant, so callers reuse the same lambda object.
         */
        @JvmField
        val IconButtonContent = ContentLambda(0)

        @JvmField
        val AnimatedVisibilityContent = ContentLambda(1)
    }
}
