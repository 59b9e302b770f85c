/*
 * Composables that draw a slider thumb and its track. drawThumb remembers a list of ongoing
 * interactions filled by an InteractionCollector running in a launched effect, animates the
 * elevation from that list and draws a sized, shadowed circular spacer in the enabled or disabled
 * thumb color. drawTrack resolves inactive and active track colors, remembers a DrawLambda of
 * those colors and the active range, and draws it on a canvas at the track height. Both follow the
 * restart-group protocol: dirty flags, a skip when unchanged, and a restart lambda holding the
 * arguments.
 */
package app.ui5

import androidx.compose.runtime.snapshots.SnapshotStateList

import animation.AnimateAsState
import callbacks.TrackRestartLambda
import canvas.CanvasFunctions
import gestures.DrawLambda
import graphics.ColorValue
import interaction.InteractionSource
import material.InteractionCollector
import ranges.ValueRange
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.ComposerValues
import runtime.EffectFunctions
import runtime.RuntimeFunctions
import shape.CornerShapes
import support.LayoutFunctions
import ui.Modifier
import ui.Modifiers
import unit.DpSizes
import unit.DpValue

object SliderThumbs {
    fun drawThumb(
        interactionSource: InteractionSource,
        modifier: Modifier?,
        colors: SliderColors,
        enabled: Boolean,
        size: Long,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1085729367)
        // Each compared parameter gets a changed/unchanged pair: 4/2 for interactionSource,
        // 256/128 for colors and 2048/1024 for enabled, while 0x30 and 0x6000 are fixed for the
        // modifier and size.
        val dirty = changed or (if (composerImpl.changed(interactionSource)) 4 else 2) or 0x30 or
            (if (composerImpl.changed(colors)) 256 else 128) or (if (composerImpl.changed(enabled)) 2048 else 1024) or
            0x6000
        var thumbSize = size
        // The skip test below requires bit 0 clear, all three compared parameters unchanged and
        // the caller's bit 0x10000 set, since the masked value must equal 0x12492.
        val thumbModifier: Modifier?
        if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            thumbModifier = modifier
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                thumbModifier = modifier
            } else {
                // In this branch the thumb uses SliderDimensions.thumbSize and Modifiers.empty in
                // place of the passed values.
                thumbSize = SliderDimensions.thumbSize
                thumbModifier = Modifiers.empty
            }
            composerImpl.endDefaults()
            ComposerKeys.invocation
            composerImpl.startReplaceGroup(1499819791)
            var rememberedInteractions = composerImpl.rememberedValue()
            val empty = ComposerValues.EMPTY
            // The list is created on first composition and kept across recompositions.
            if (rememberedInteractions === empty) {
                rememberedInteractions = SnapshotStateList<Any?>()
                composerImpl.updateRememberedValue(rememberedInteractions)
            }
            val interactions = rememberedInteractions as SnapshotStateList<*>
            composerImpl.end(false)
            composerImpl.startReplaceGroup(1499823251)
            // The collector is rebuilt only when interactionSource was reported changed (4).
            val invalid = (dirty and 0xe) == 4
            var rememberedCollector = composerImpl.rememberedValue()
            if (invalid || rememberedCollector === empty) {
                rememberedCollector = InteractionCollector(interactionSource, interactions, null, 4)
                composerImpl.updateRememberedValue(rememberedCollector)
            }
            val collectInteractions = rememberedCollector as Function2<*, *, *>
            composerImpl.end(false)
            // The effect takes interactionSource as its key, so a new source starts a new
            // collection into the same list.
            EffectFunctions.launchedEffect(interactionSource, composerImpl, collectInteractions)
            // The thumb is raised while any interaction is in progress.
            val elevation = if (!interactions.isEmpty()) 6f else 1f
            DpValue.Companion
            // Animating the elevation makes the shadow move gradually between 1 and 6 instead of
            // jumping.
            val animatedElevation = AnimateAsState.animateDpAsState(elevation, null, "Elevation", null, composerImpl, 384, 10)
            androidx.compose.foundation.layout.e_2.a
            val hoverModifier = androidx.compose.foundation.d_2.b(
                androidx.compose.foundation.layout.e_2.o(thumbModifier, DpSizes.width(thumbSize), DpSizes.height(thumbSize)),
                interactionSource
            )
            val shadowElevation = (animatedElevation.getValue() as DpValue).value
            val shape = CornerShapes.circle
            val shadowModifier = LayoutFunctions.shadow(hoverModifier, shadowElevation, shape, false, 24)
            composerImpl.startReplaceGroup(1410575748)
            val thumbColor = if (enabled) colors.thumbColor else colors.disabledThumbColor
            // rememberUpdatedState gives a state holding the latest thumb color on each
            // recomposition.
            val colorState = RuntimeFunctions.rememberUpdatedState(ColorValue(thumbColor), composerImpl)
            composerImpl.end(false)
            LayoutFunctions.spacer(
                composerImpl,
                androidx.compose.foundation.a_2.c(shadowModifier, (colorState.getValue() as ColorValue).value, shape)
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda carries the resolved modifier and size, not the raw arguments.
            scope.updateBlock = ThumbRestartLambda(this, interactionSource, thumbModifier, colors, enabled, thumbSize, changed)
        }
    }

    fun drawTrack(
        activeRange: ValueRange,
        modifier: Modifier?,
        colors: SliderColors,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(285961683)
        // Same pairs as drawThumb: activeRange 4/2, colors 256/128, enabled 2048/1024, with the
        // modifier fixed at 0x30.
        val dirty = changed or (if (composerImpl.changed(activeRange)) 4 else 2) or 0x30 or
            (if (composerImpl.changed(colors)) 256 else 128) or (if (composerImpl.changed(enabled)) 2048 else 1024)
        var trackModifier = modifier
        // Skips when bit 0 is clear, the three compared parameters are unchanged and the caller
        // set 0x2000, since the masked value must equal 0x2492.
        if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Outside a restart with valid defaults the passed modifier is replaced by
                // Modifiers.empty.
                trackModifier = Modifiers.empty
            }
            composerImpl.endDefaults()
            ComposerKeys.invocation
            val inactiveColor = colors.trackColorState(enabled, false, composerImpl)
            val activeColor = colors.trackColorState(enabled, true, composerImpl)
            val sizedModifier = androidx.compose.foundation.layout.e_2.f(
                androidx.compose.foundation.layout.e_2.e(trackModifier, 1.0f),
                SliderDimensions.trackHeight
            )
            composerImpl.startReplaceGroup(1767307492)
            // The draw block is rebuilt when either color state or activeRange changes, so the
            // canvas draws the current colors and bounds.
            val invalid = composerImpl.changed(inactiveColor) or ((dirty and 0xe) == 4) or composerImpl.changed(activeColor)
            var rememberedDraw = composerImpl.rememberedValue()
            if (invalid || rememberedDraw === ComposerValues.EMPTY) {
                rememberedDraw = DrawLambda(inactiveColor, activeRange, activeColor, 20)
                composerImpl.updateRememberedValue(rememberedDraw)
            }
            val onDraw = rememberedDraw as Function1<*, *>
            composerImpl.end(false)
            CanvasFunctions.canvas(sizedModifier, onDraw, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Recomposition reruns drawTrack with the same range, colors and enabled, and the
            // resolved modifier.
            scope.updateBlock = TrackRestartLambda(this, activeRange, trackModifier, colors, enabled, changed)
        }
    }
}
