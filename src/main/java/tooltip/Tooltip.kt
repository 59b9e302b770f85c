/*
 * Keeps a tooltip's anchor in Compose state and draws the finish screen's share hint and its
 * celebration animation. updateAnchor stores the anchor and its parent. Tooltip reads the anchor
 * to place a bubble just below it and copies its visible argument back into the state.
 */
package tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenrolio.interval.timer.R

/** What a tooltip points at: the anchor's coordinates and its parent's (finish.ui.OnPlacedCallback). */
open class CoordinatesHolder {
    /**
     * These are MutableState so that composables reading them recompose when a new placement is
     * stored.
     */
    val coordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null)
    val parentCoordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null)
}

/** The finish screen's share tooltip: whether it shows, and the icon it points at. */
class TooltipState : CoordinatesHolder() {
    var isVisible by mutableStateOf(false)

    fun updateAnchor(anchor: LayoutCoordinates) {
        coordinates.value = anchor
        parentCoordinates.value = anchor.parentLayoutCoordinates
    }
}

/** A hint bubble under the anchor of [state], shown while [visible]. */
@Composable
fun Tooltip(visible: Boolean, state: TooltipState, modifier: Modifier = Modifier) {
    // SideEffect runs only after a composition is applied, so isVisible never takes a value from a
    // discarded composition.
    SideEffect { state.isVisible = visible }
    val anchor = state.coordinates.value
    // A detached anchor is skipped because its last position no longer matches the screen.
    if (!visible || anchor == null || !anchor.isAttached) return
    val position = anchor.positionInRoot()
    val colors = LocalAppColors.current
    // The offset is the anchor's root position plus its height: for example, an anchor at y 300 px
    // and 48 px tall puts the bubble's top at y 348.
    Box(
        modifier
            .offset { IntOffset(position.x.toInt(), (position.y + anchor.size.height).toInt()) }
            .background(colors.onSurface, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(stringResource(R.string.finish_share_tooltip), color = colors.surface)
    }
}

/** The finish screen's celebration (the Lottie asset finish_animation.json), played once; then onFinished. */
@Composable
fun FinishAnimation(onFinished: () -> Unit, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("finish_animation.json"))
    val progress by animateLottieCompositionAsState(composition)
    // With a single iteration, progress stays at 1 once the animation ends, and the Unit-keyed
    // LaunchedEffect calls onFinished once while it remains composed.
    if (composition != null && progress == 1f) {
        LaunchedEffect(Unit) { onFinished() }
    }
    // Passing progress as a lambda lets Lottie read it at draw time instead of recomposing the
    // caller on every frame.
    LottieAnimation(composition, { progress }, modifier)
}
