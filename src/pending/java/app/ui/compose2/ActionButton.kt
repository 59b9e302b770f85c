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
import app.ui.compose2.ActionButton
import app.ui.common.LocalAppHaptics
import app.ui.common.TextButtonShape
import app.ui.common.rippleIndication

@Composable
fun FilledActionButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ActionButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        background = SolidColor(Color(0xFF007AEA)),
        contentColor = Color.g,
        indication = rippleIndication(0.24f),
        onClick = onClick,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.g,
            fontSize = 18.sp,
            fontWeight = FontWeight.l,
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
    // Keyed on onClick and haptics, so the wrapper stays the same across recompositions and
    // changes only when either input does.
    val onClickWithHaptics = remember(onClick, haptics) {
        {
            // The haptic fires before the click handler on every enabled tap.
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
    }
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
        horizontalArrangement = Arrangement.e,
        verticalAlignment = Alignment.l,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.g,
            fontSize = 20.sp,
            fontWeight = FontWeight.l,
            textAlign = TextAlign.e,
            overflow = TextOverflow.c,
            maxLines = 1,
        )
    }
}
