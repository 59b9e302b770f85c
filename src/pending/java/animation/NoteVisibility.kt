/*
 * Shows a fading label placed relative to an anchor, driven by a popup state object. The requested
 * visibility goes to the state inside an effect, and the animation follows the state's own visible
 * flag rather than the parameter. During layout the label is placed where the state says for its
 * measured size.
 */
package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors

@Composable
fun AnimatedNote(visible: Boolean, state: LabelPopupState, modifier: Modifier) {
    val arrowSize = remember { DpSize(18.dp, 9.dp) }
    val backgroundColor = LocalAppColors.current.restText
    val arrowOffset = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(visible) {
        state.update(visible)
    }
    AnimatedVisibility(
        visible = state.visible.value,
        modifier = modifier
            .onGloballyPositioned { coordinates -> state.onAnchorPositioned(coordinates) }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                val position = state.labelPosition(placeable.width, placeable.height)
                // The arrow centre is written during layout, and the label reads it while drawing,
                // so the arrow moves to match the placement without recomposing the label.
                arrowOffset.floatValue = state.arrowCenterX(position.x)
                layout(placeable.width, placeable.height) {
                    placeable.place(position)
                }
            },
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        FadingLabel(backgroundColor, arrowSize, arrowOffset)
    }
}
