/*
 * Compose buttons that share one rounded TextButtonShape. The brush-taking ActionButton is the
 * base: it clips, paints the brush, makes the row clickable with the given indication, and
 * provides contentColor to its content. FilledActionButton builds on it with full width, a 56dp
 * minimum height, a solid blue fill and a 0.24 ripple. The text-only ActionButton overload simply
 * delegates to FilledActionButton. TextActionButton draws its own row instead, and it plays a
 * long-press haptic before every click.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Brush
import app.ui.common.LocalAppHaptics
import app.ui.common.TextButtonShape
import app.ui.common.rippleIndication

@Composable
fun FilledActionButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so width and height are added after whatever the caller
    // set.
    ActionButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        background = SolidColor(Color(0xFF007AEA)),
        contentColor = Color.White,
        indication = rippleIndication(0.24f),
        onClick = onClick,
    ) {
        // The colour is set directly on the Text, so the white here does not depend on the
        // contentColor passed above.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
internal fun TextActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val haptics = LocalAppHaptics.current
    // Keyed on onClick and haptics, the wrapper lambda is rebuilt only when one of them changes,
    // so clickable does not get a new lambda on every recomposition.
    val onClickWithHaptics = remember(onClick, haptics) {
        {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
    }
    // Clip comes first, so the touch feedback and the background that follow are both cut to
    // TextButtonShape.
    Row(
        modifier = modifier
            .clip(TextButtonShape)
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clickable(enabled = enabled, onClick = onClickWithHaptics)
            .background(
                color = Color(0xFF2B91F0),
                shape = TextButtonShape,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With maxLines set to 1 and an end ellipsis, a long label is cut off rather than making
        // the button taller.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** The base of the app's buttons: a clickable row on a brush, its content in contentColor. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    background: Brush,
    contentColor: Color,
    indication: Indication?,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Same order as TextActionButton: clip, then the brush, then clickable, so the passed
    // indication stays inside the shape.
    Row(
        modifier = modifier
            .clip(TextButtonShape)
            .background(background, TextButtonShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = indication,
                enabled = enabled,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text or Icon inside content that sets no colour of its own picks up contentColor.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}

/** The filled blue button with a text. */
@Composable
fun ActionButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    FilledActionButton(text = text, modifier = modifier, onClick = onClick)
}
