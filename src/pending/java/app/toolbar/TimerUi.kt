/*
 * Holds shared timer UI pieces: an animated indicator panel, a name row built on it, an icon
 * button with a set touch target, and a shaped clickable container with haptic feedback.
 * NameSection maps its enabled flag to the panel's visibility and highlighted to whether the panel
 * animates, while its visible flag picks between a tween and an instant swap of the name text.
 */
package app.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.size.touchTargetSize
import app.ui.theme.ItemShape
import app.compat.LocalAppColors
import app.ui.theme.LocalHaptics
import app.ui.theme.ProvideTouchTargetSize

object TimerUi {
    /**
     * Drives the horizontal expand and shrink of AnimatedPanel, for showing and hiding alike.
     */
    val fadeSpec: TweenSpec<IntSize> = tween(durationMillis = 300)
    /**
     * Drives the fades; with animated on, the 300 ms delay puts the width change over 0–300 ms and
     * the alpha change over 300–600 ms, in both directions.
     */
    val delayedFadeSpec: TweenSpec<Float> = tween(durationMillis = 300, delayMillis = 300)

    @Composable
    fun AnimatedPanel(
        visible: Boolean,
        animated: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The width animates at once, the alpha follows with a delay.
        val enter: FiniteAnimationSpec<IntSize> = if (animated) fadeSpec else snap()
        // Despite the names, this spec feeds both fadeIn and fadeOut and enter feeds both expand
        // and shrink; with animated false both are snap, so the panel shows or hides in a single
        // frame.
        val exit: FiniteAnimationSpec<Float> = if (animated) delayedFadeSpec else snap()
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = fadeIn(animationSpec = exit) + expandHorizontally(animationSpec = enter),
            exit = fadeOut(animationSpec = exit) + shrinkHorizontally(animationSpec = enter)
        ) {
            ActiveIndicator()
        }
    }

    @Composable
    fun NameSection(name: String, visible: Boolean, enabled: Boolean, highlighted: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedPanel(visible = enabled, animated = highlighted)
            // With visible false a new name replaces the old one at once; otherwise the default
            // tween crossfades the two.
            val spec: FiniteAnimationSpec<Float> = if (visible) tween() else snap()
            Crossfade(targetState = name, animationSpec = spec, label = "Name crossfade") {
                NameText(it)
            }
        }
    }

    @Composable
    fun IconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        contentDescription: String?
    ) {
        // Padding comes before size, so the 42.dp box sits inside a 6.dp top and end inset, taking
        // 48 by 48 dp of layout in all.
        val scaledModifier = modifier.padding(top = 6.dp, end = 6.dp).size(42.dp)
        // A null description attaches no contentDescription semantics at all.
        val finalModifier = if (contentDescription != null) {
            scaledModifier.then(Modifier.semantics { this.contentDescription = contentDescription })
        } else scaledModifier
        ProvideTouchTargetSize(touchTargetSize(50.dp, 50.dp)) {
            ToggleIcon(onClick = onClick, modifier = finalModifier)
        }
    }

    @Composable
    fun ClickableContainer(modifier: Modifier, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
        // Composition locals are read during composition, so the click lambda uses the values
        // current at that point.
        val haptics = LocalHaptics.current
        val background = LocalAppColors.current.container
        val shape = ItemShape
        // The background is drawn with the shape before clip, and clip comes before clickable, so
        // both the fill and the click indication follow ItemShape; each tap fires a LongPress
        // haptic before calling onClick.
        Box(
            modifier = modifier
                .background(background, shape)
                .clip(shape)
                .clickable(onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }),
            content = content
        )
    }
}
