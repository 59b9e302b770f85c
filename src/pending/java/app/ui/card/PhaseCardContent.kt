/*
 * Renders one of several card composables chosen by kind, each given the stored label. Every
 * branch first checks the flags bits and the composer, and calls skipToGroupEnd instead of drawing
 * when skipping is allowed. Otherwise, kinds 0, 1, 2 and 5 show the label as plain text; kinds 3
 * and 4 draw a horizontally centred phase label in the primary or secondary theme color; any other
 * kind passes the label to a titled crossfade. The casts to ComposeContextImpl, and to
 * CardColumnScope for kinds 3 and 4, throw on other types.
 */
package app.ui.card

import app.animation.AnimationSpecs
import app.common.CommonFunctions
import app.functional.TernaryFunction
import app.layout.CardColumnScope
import compose.modifier.Alignments
import app.modifier.EmptyModifier
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.RuntimeState
import app.text.LabelText
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.timer.PhaseLabel
import app.title.TitleComposables

class PhaseCardContent(
    private val label: String,
    private val kind: Int
) : TernaryFunction {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        flags: Any?
    ): Any {
        // Only kinds 3 and 4 use this, as the base modifier that gets centred.
        val modifier = EmptyModifier
        when (kind) {
            0, 1, 2, 5 -> {
                val ctx = composer as ComposeContext
                // Mask 17 tests bits 0 and 4: flags 16 may skip if the composer is skipping, while
                // 17 or 0 always draws.
                if (((flags as Number).toInt() and 17) == 16 && (ctx as ComposeContextImpl).isSkipping()) {
                    ctx.skipToGroupEnd()
                } else {
                    RuntimeState.token
                    LabelText.show(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        ctx,
                        0,
                        30
                    )
                }
                // Every branch returns Unit, whether it drew or skipped.
                return Unit
            }

            3 -> {
                val ctx = composer as ComposeContext
                // When neither bit 1 nor bit 2 is set, the scope's change state is added: 4 if it
                // changed, 2 if not.
                val intValue = (flags as Number).toInt().let { k ->
                    if (k and 6 != 0) k else k or if ((ctx as ComposeContextImpl).changed(scope)) 4 else 2
                }
                // Skipping needs bits 1 and 4 set with bit 0 clear. Flags 16 with an unchanged
                // scope become 18 and can skip; a changed scope gives 20, and 20 and 19 is 16, so
                // the label is redrawn.
                if (intValue and 19 == 18 && (ctx as ComposeContextImpl).isSkipping()) {
                    ctx.skipToGroupEnd()
                } else {
                    RuntimeState.token

                    val text = androidx.datastore.preferences.protobuf.x0_2.X(ctx, 2131952377)
                    // Reads the theme colors from the context; kind 4 differs only in taking the
                    // secondary color and passing a different id to x0_2.X.
                    val color = ((ctx as ComposeContextImpl).consume(ThemeLocals.colors) as ThemeColors).primaryPhaseColor
                    val alignment = Alignments.centerHorizontally
                    // Centring works only when the scope passed in is a CardColumnScope.
                    val alignedModifier = (scope as CardColumnScope).align(modifier, alignment)
                    PhaseLabel.render(
                        0,
                        color,
                        text,
                        label,
                        ctx,
                        alignedModifier
                    )
                }
                return Unit
            }

            4 -> {
                val ctx = composer as ComposeContext
                val intValue = (flags as Number).toInt().let { k ->
                    if (k and 6 != 0) k else k or if ((ctx as ComposeContextImpl).changed(scope)) 4 else 2
                }
                if (intValue and 19 == 18 && (ctx as ComposeContextImpl).isSkipping()) {
                    ctx.skipToGroupEnd()
                } else {
                    RuntimeState.token

                    val text = androidx.datastore.preferences.protobuf.x0_2.X(ctx, 2131952534)
                    val color = ((ctx as ComposeContextImpl).consume(ThemeLocals.colors) as ThemeColors).secondaryPhaseColor
                    val alignment = Alignments.centerHorizontally
                    val alignedModifier = (scope as CardColumnScope).align(modifier, alignment)
                    PhaseLabel.render(
                        0,
                        color,
                        text,
                        label,
                        ctx,
                        alignedModifier
                    )
                }
                return Unit
            }

            else -> {
                val ctx = composer as ComposeContext
                if (((flags as Number).toInt() and 17) == 16 && (ctx as ComposeContextImpl).isSkipping()) {
                    ctx.skipToGroupEnd()
                } else {
                    RuntimeState.token

                    val animationSpec = AnimationSpecs.tween(0, 0, null, 7)
                    val titleContent = TitleComposables.content
                    // The label is the crossfade target, with TitleComposables.content as its
                    // content and the tween above as its animation spec.
                    CommonFunctions.crossfade(
                        label,
                        null,
                        animationSpec,
                        "Title crossfade",
                        titleContent,
                        ctx,
                        28032,
                        2
                    )
                }
                return Unit
            }
        }
    }
}
