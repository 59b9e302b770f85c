package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/** The small shared buttons and labels of the app's bars, rows and dialogs. */
object ImageTextButtons {

    /** Side padding of a top bar. */
    val HorizontalPadding: Dp = 4.dp

    /** Elevation of a top bar once content scrolls under it. */
    val Elevation: Dp = 4.dp

    @Composable
    fun LabelText(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
        Text(text = text, modifier = modifier, color = LocalAppColors.current.onSurface, fontSize = 16.sp, fontWeight = fontWeight)
    }

    @Composable
    fun Label(text: String, modifier: Modifier = Modifier) {
        LabelText(text, modifier)
    }

    /** A one-line bar title; a long one ends in an ellipsis. */
    @Composable
    fun Title(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier,
            color = LocalAppColors.current.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

    /** An icon in a round clickable area. */
    @Composable
    fun ClickableImage(
        painter: Painter,
        modifier: Modifier = Modifier,
        tint: Color = LocalAppColors.current.onSurface,
        background: Color = Color.Transparent,
        indication: Indication? = null,
        onClick: () -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(background)
                .clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)
                .padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painter, contentDescription = null, colorFilter = ColorFilter.tint(tint))
        }
    }

    /** A text button. */
    @Composable
    fun ClickableImage(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        TextButton(onClick = onClick, modifier = modifier) {
            Text(text = text, color = LocalAppColors.current.accentBlueSecondary)
        }
    }

    @Composable
    fun IconButton(
        painter: Painter,
        modifier: Modifier = Modifier,
        tint: Color = LocalAppColors.current.onSurface,
        background: Color = Color.Transparent,
        indication: Indication? = null,
        onClick: () -> Unit
    ) {
        ClickableImage(painter, modifier, tint, background, indication, onClick)
    }
}
