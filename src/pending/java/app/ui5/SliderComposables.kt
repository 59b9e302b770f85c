/*
 * Two composables written against the runtime's restart-group protocol. showContent remembers a
 * ContentWrapper of block and content and hands it to subcomposeLayout as its measure policy,
 * while sliderContent resolves its default color and modifier and passes them on with a composable
 * lambda of SurfaceContent. Each builds a dirty bit mask from the caller's flags and the
 * composer's change checks, skips its body when nothing changed and the composer allows it, and
 * registers a restart lambda holding its arguments.
 */
package app.ui5

import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.SubcomposeLayouts
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.ComposerValues
import theme.SurfaceContent
import theme.ThemeColors
import theme.ThemeLocals
import ui.Modifier
import ui.Modifiers

object SliderComposables {
    fun showContent(block: Function2<*, *, *>?, content: ComposableLambda?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1894679258)
        // Per parameter, 4 means changed and 2 unchanged for block, and 32 and 16 for content.
        val dirty = (if (composerImpl.changedInstance(block)) 4 else 2) or changed or
            (if (composerImpl.changedInstance(content)) 32 else 16)
        // Example: neither argument changed gives 2 | 16 = 18, so with bit 0 clear the body is
        // skipped.
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            ComposerKeys.invocation
            composerImpl.startReplaceGroup(650295899)
            // The wrapper is rebuilt when either argument reported changed, so it follows a new
            // block or content.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var wrappedContent = composerImpl.rememberedValue()
            if (invalid || wrappedContent === ComposerValues.EMPTY) {
                wrappedContent = ContentWrapper(block, content)
                composerImpl.updateRememberedValue(wrappedContent)
            }
            val measurePolicy = wrappedContent as Function2<*, *, *>
            composerImpl.end(false)
            SubcomposeLayouts.subcomposeLayout(null, measurePolicy, composerImpl, 0, 1)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ContentWrapper(block, content, changed)
        }
    }

    fun sliderContent(
        modifier: Modifier?,
        color: Long,
        block: Function2<*, *, *>?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1578767043)
        val withModifier = changed or 6
        // The color is only compared when the caller did not ask for its default through defaults
        // bit 2.
        val colorFlags = if ((defaults and 2) == 0 && composerImpl.changed(color)) 32 else 16
        var dirty = withModifier or colorFlags
        var contentColor = color
        // The skip test below needs bit 0 clear, the color reported unchanged (16) and the
        // caller's bits 0x80 and 0x400 set.
        val surfaceModifier: Modifier?
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            surfaceModifier = modifier
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    // Color bits 0x70 are cleared when the color comes from the defaults.
                    dirty = dirty and 0x70.inv()
                }
                surfaceModifier = modifier
            } else {
                if ((defaults and 2) != 0) {
                    ComposerKeys.invocation
                    contentColor = (composerImpl.consume(ThemeLocals.localColors) as ThemeColors).defaultColor
                    dirty = dirty and 0x70.inv()
                }
                surfaceModifier = if ((defaults and 1) != 0) Modifiers.empty else modifier
            }
            composerImpl.endDefaults()
            ComposerKeys.invocation
            // The dirty color bits are shifted three places into 0x380 for the callee, so 16
            // becomes 128.
            androidx.datastore.preferences.protobuf.x0_2.l(
                surfaceModifier, null, contentColor, 0L, 0.0f,
                ComposableLambdas.composableLambda(516196095, SurfaceContent(block, content), composerImpl),
                composerImpl, 0x180006 or ((dirty shl 3) and 0x380), 58
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Recomposition reruns this function through the stored lambda with the resolved
            // modifier and color.
            scope.updateBlock = SurfaceRestartLambda(surfaceModifier, contentColor, block, content, changed, defaults)
        }
    }
}
