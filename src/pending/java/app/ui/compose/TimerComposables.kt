/*
 * Draws a timer header as a centered column: an uppercased title, a large animated number and an
 * optional pill-shaped subtitle tag, all in one caller-supplied color. The tag appears only when
 * subtitle is non-null. A blank subtitle still takes up its space in the column but is drawn fully
 * transparent.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.compat.TagShape
import app.ui5.AnimatedNumberInfo
import app.ui5.AnimatedNumberText
import java.util.Locale

@Composable
fun TimerHeader(
    title: String,
    timeData: AnimatedNumberInfo,
    color: Color,
    subtitle: String?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Locale.ROOT makes uppercasing independent of the device locale, which avoids
        // locale-specific case rules such as the Turkish dotted i.
        Text(
            text = title.uppercase(Locale.ROOT),
            color = color,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // At 98sp the number is by far the largest element, with the title at 24sp and the tag at
        // 18sp.
        AnimatedNumberText(timeData, 98.sp, FontWeight.Medium, TextAlign.Center, color)
        if (subtitle != null) {
            // Dimmed label followed by the subtitle in full color
            val text = buildAnnotatedString {
                withStyle(SpanStyle(color = color.copy(alpha = 0.75f))) {
                    append(stringResource(2131952241).uppercase(Locale.ROOT))
                }
                // A single space joins the label and the subtitle inside one annotated string, so
                // they wrap and center together as one Text.
                append(" ")
                withStyle(SpanStyle(color = color)) {
                    append(subtitle.uppercase(Locale.ROOT))
                }
            }
            // remember keyed on subtitle rebuilds the layer lambda only when the subtitle changes.
            // A blank subtitle sets alpha to 0, which hides the tag while it keeps its layout
            // space.
            val layerBlock: GraphicsLayerScope.() -> Unit = remember(subtitle) {
                { alpha = if (subtitle.isBlank()) 0f else 1f }
            }
            // Modifier order matters: the 8dp top padding sits outside the tag background, and the
            // 12dp by 8dp padding sits inside it.
            Text(
                text = text,
                modifier = Modifier
                    .graphicsLayer(layerBlock)
                    .padding(top = 8.dp)
                    .background(LocalAppColors.current.tagBackground, TagShape)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
