package app.ui5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A time or count that crossfades to each new value, in one colour. */
@Composable
fun AnimatedNumberText(
    numberInfo: AnimatedNumberInfo,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    color: Color,
    modifier: Modifier = Modifier
) {
    AnimatedContent(
        targetState = numberInfo,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "AnimatedNumberText"
    ) { info ->
        Text(text = info.text, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, maxLines = 1)
    }
}
