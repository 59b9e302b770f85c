/*
 * Draws a full-height cropped background image with a dark scrim at the bottom that holds a title
 * and an action button, and fades them all in from one Animatable. ProgressButton owns the
 * animation value. It passes ActionRow a lambda instead of a Float, so each graphicsLayer block
 * reads progress() while drawing and the fade runs without recomposing the row. ContentFrame is
 * composed alongside and applies the remembered frame state.
 */
package app.exercise4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.StageCompleted
import app.model.rememberContentFrameState
import app.ui.compose2.ActionButton
import app.ui.text.AutoSizeText
import app.ui.text.annotatedStringResource

@Composable
fun ContentFrame() {
    val state = rememberContentFrameState()
    // Runs state.apply() when ContentFrame enters composition, and again only if
    // rememberContentFrameState returns a different instance; the dispose block undoes nothing.
    DisposableEffect(state) {
        state.apply()
        onDispose { }
    }
}

@Composable
fun ProgressButton(state: StageCompleted, onClick: () -> Unit) {
    // Starts at 0 when the stage should animate and at 1 otherwise; remember keeps the same
    // Animatable across recompositions, so progress is not reset.
    val progress = remember { Animatable(if (state.shouldAnimate) 0f else 1f) }
    ContentFrame()
    // Keyed on Unit, this runs once when the composable enters composition; when the value already
    // starts at 1 there is nothing to animate, and the screen is fully opaque from the first
    // frame.
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }
    ActionRow(
        progress = { progress.value },
        onClick = onClick
    )
}

@Composable
fun ActionRow(progress: () -> Float, onClick: () -> Unit) {
    // Background image with a dark gradient at the bottom holding the title and the button
    Box(contentAlignment = Alignment.BottomCenter) {
        Image(
            painter = painterResource(2131231235),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(2131100758))
                .graphicsLayer { alpha = progress() },
            contentScale = ContentScale.Crop
        )
        // The gradient goes from transparent at the top of the column, to 53% at a fifth of its
        // height and 90% at 48%, to opaque at the bottom. The background is set before the
        // padding, so it spans the full width while the content is inset by 20dp and lifted above
        // the navigation bar.
        val scrimColor = Color(0xFF14181D)
        Column(
            modifier = Modifier
                .fillMaxHeight(0.6f)
                .fillMaxWidth()
                .graphicsLayer { alpha = progress() }
                .background(
                    Brush.verticalGradient(
                        0f to scrimColor.copy(alpha = 0f),
                        0.2f to scrimColor.copy(alpha = 0.53f),
                        0.48f to scrimColor.copy(alpha = 0.9f),
                        1f to scrimColor
                    )
                )
                .padding(horizontal = 20.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1 gives the title all the column height the button leaves over, and bottom
            // alignment keeps the text directly above the button.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // This layer's alpha multiplies with the column's, so at progress 0.5 the title is
                // drawn at about 0.25 opacity, while the button, which has no layer of its own, is
                // at 0.5.
                AutoSizeText(
                    text = annotatedStringResource(2131951928),
                    modifier = Modifier
                        .widthIn(max = 500.dp)
                        .graphicsLayer { alpha = progress() },
                    color = Color.White,
                    textAlign = if (isRtl) TextAlign.End else TextAlign.Start,
                    maxLines = 4,
                    fontSize = 52.sp
                )
            }
            ActionButton(
                text = stringResource(2131952395),
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .widthIn(max = 500.dp),
                onClick = onClick
            )
        }
    }
}
