/*
 * Bundles six Compose bodies into one Function3 chosen by kind, and each body casts target to the
 * type it needs. p1 is the scope or value, p2 the Composer and p3 the change flags; kind 4 returns
 * a Modifier and the rest return Unit. In the flags, bits 1–3 describe p1, where 2 means unchanged
 * and 4 means changed.
 */
package app.lesson.ui

import A.m0_2
import A.q_2
import app.core2.f0_2
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntSize
import app.lesson.button.workoutActionButton
import app.lesson.icon.DrawableIcons
import app.lesson.icon.tintedIcon
import app.lesson.model.IconItem
import app.lesson.workout.DensityStateLambda
import app.lesson.workout.WorkoutAction

// Function3 shared by several lambdas: [kind] selects the operation, [target] is the captured value.
internal class ActionLambda(
    private val target: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when bit 0 is clear, bit 4 is set and the composer allows skipping. p1 is
                // never compared because the button is not given it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    workoutActionButton(
                        target as WorkoutAction,
                        null,
                        "WorkoutActionButton",
                        WorkoutButtonContent.content,
                        composer,
                        3456
                    )
                }
                return Unit
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When p1's state is unknown (bits 1–2 zero), it is compared with the value the
                // composer stored, and 4 (changed) or 2 (same) is OR-ed in.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // For example, incoming 0x10 with an unchanged scope becomes 0x12, and 0x12 and
                // 0x13 is 18, so the group is skipped. A changed scope gives 0x14, and the wrapped
                // lambda runs with only bits 1–3 kept.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (target as (RowScope, Composer, Int) -> Unit).invoke(scope, composer, changed and 0xe)
                }
                return Unit
            }
            2 -> {
                val color = p1 as Color
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // The color is compared by its packed value, so equal colors count as
                    // unchanged.
                    changed = changed or if (composer.changed(color.value.toLong())) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Shifting by 3 moves the color's bits from 1–3 to 4–6, the slot for
                    // tintedIcon's second argument; for example, flags 4 become 0x20.
                    tintedIcon((target as IconItem).icon, color, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // The color is cast but not used; only target, a Drawable, feeds the icon.
                p1 as Color
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    DrawableIcons.drawableIcon(target as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val manager = target as f0_2
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(LocalDensity)
                // Three remembered values are read in a fixed order, and the composer matches them
                // by position, so the order must not change.
                var sizeState = composer.rememberedValue()
                if (sizeState === Composer.Empty) {
                    // The size state is created once, starts at IntSize.Zero and is shared by both
                    // later values.
                    sizeState = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sizeState)
                }
                sizeState as MutableState<*>
                val managerChanged = composer.changedInstance(manager)
                var valueProvider = composer.rememberedValue()
                // Rebuilt when a different manager instance arrives; otherwise the stored one is
                // reused.
                if (managerChanged || valueProvider === Composer.Empty) {
                    valueProvider = q_2(25, manager, sizeState)
                    composer.updateRememberedValue(valueProvider)
                }
                valueProvider as () -> Any?
                val densityChanged = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                // Rebuilt only when the density changes, so it always holds the current density.
                if (densityChanged || sizeCallback === Composer.Empty) {
                    sizeCallback = DensityStateLambda(density, sizeState, 1)
                    composer.updateRememberedValue(sizeCallback)
                }
                @Suppress("UNCHECKED_CAST")
                sizeCallback as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val result = modifier.composed(
                    NoInspectorInfo,
                    m0_2(8, valueProvider, sizeCallback) as @Composable Modifier.() -> Modifier
                )
                // Closes the group opened at the start of this branch; no return comes between
                // them, so the pair always matches.
                composer.endReplaceGroup()
                return result
            }
            else -> {
                // Any kind above 4 forwards to a ComposableLambda with only p1's bits kept and no
                // skip check of its own.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                (target as ComposableLambda).invoke(scope, composer, changed and 0xe)
                return Unit
            }
        }
    }
}
