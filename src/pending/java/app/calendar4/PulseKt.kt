/*
 * Builds an animated promotional layout. PulseAnimation owns three Animatable values, starts
 * pulseSequence on them once, and passes them down to ActionRow as () -> Float readers. ActionRow
 * stacks an image area above PlaceholderContent. It feeds primary and secondary into the image's
 * graphics layer and tertiary into the text block's layer. PlaceholderContent itself is static: a
 * badge, a headline and a body line.
 */
package app.calendar4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.FloatValueLambda
import app.core2.GraphicsLayerLambda
import app.core2.PulseLayerLambda
import app.text3.SpannedTextLoader
import app.ui.util2.Durations
import com.zenrolio.interval.timer.R

@Composable
fun PulseAnimation(compact: Boolean) {
    // remember has no key and LaunchedEffect(Unit) runs once, so a later change of compact neither
    // resets these values nor restarts the sequence. When compact is false, both alphas already
    // start at the 1f they animate to, so content shows at once.
    val tertiary = remember { Animatable(if (compact) 0f else 1f) }
    val primary = remember { Animatable(if (compact) 0f else 1f) }
    val secondary = remember { Animatable(if (compact) 0f else 1f) }
    LaunchedEffect(Unit) {
        // Arguments follow the callee's order (content, texts, offset), not the declaration order
        // above.
        pulseSequence(1, primary, secondary, tertiary)
    }
    // Each reader is remembered and keyed on an Animatable that is itself remembered once. So
    // every recomposition hands ActionRow the same lambda instances, and the remember calls inside
    // ActionRow keep reusing their layer lambdas.
    ActionRow(
        tertiary = remember(tertiary) { FloatValueLambda(tertiary, 11) },
        primary = remember(primary) { FloatValueLambda(primary, 12) },
        secondary = remember(secondary) { FloatValueLambda(secondary, 13) },
    )
}

/**
 * Takes the values as functions rather than Floats, so a new animation frame changes no parameter
 * of ActionRow. Only the code that invokes the readers sees the new value.
 */
@Composable
fun ActionRow(tertiary: () -> Float, primary: () -> Float, secondary: () -> Float) {
    Column(
        modifier = Modifier.fillMaxSize(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this Box whatever height is left after PlaceholderContent is measured.
        // A taller text block therefore leaves less room here, and the image's height is 30% of
        // that leftover.
        Box(
            modifier = Modifier.weight(1.0f).fillMaxWidth(1.0f),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The image's layer lambda is rebuilt only when the primary or secondary reader
            // changes identity. Both values drive this one layer together.
            Image(
                painter = painterResource(R.drawable.bg_reactive_list_scrim),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.86f)
                    .fillMaxHeight(0.3f)
                    .widthIn(max = 500.dp)
                    .graphicsLayer(remember(primary, secondary) { PulseLayerLambda(primary, secondary, 1) }),
                contentScale = ContentScale.Fit,
            )
        }
        // tertiary reaches only this block's layer, so the text animates independently of the
        // image above it.
        PlaceholderContent(
            Modifier
                .widthIn(max = 500.dp)
                .padding(horizontal = 20.dp)
                .graphicsLayer(remember(tertiary) { GraphicsLayerLambda(tertiary, 10) }),
        )
    }
}

@Composable
fun PlaceholderContent(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Durations.Badge(
            label = SpannedTextLoader.annotatedStringResource(R.string.ext_premium),
            painter = painterResource(R.drawable.ic_animated_check),
            fontWeight = FontWeight.Medium,
        )
        // With maxLines = 2 and no overflow argument, a longer headline is clipped after its
        // second line.
        Text(
            text = stringResource(R.string.billing_secure),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // The body has no line limit, and white at 0.8 alpha sets it back visually from the
        // headline.
        Text(
            text = SpannedTextLoader.annotatedStringResource(R.string.billing_uninstall),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}
