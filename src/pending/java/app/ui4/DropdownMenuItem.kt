/*
 * Draws one clickable menu row: a tinted icon followed by a single text label, both in the app's
 * onSurface colour. The row fills the available width within fixed width and height bounds. Clicks
 * go to onClick with a ripple, unless enabled is false.
 */
package app.ui4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

private val horizontalPadding = 16.dp
/**
 * The default inset adds space only at the row's start and end, and the row's vertical size comes
 * from minHeight.
 */
private val defaultContentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
val minWidth = 112.dp
private val maxWidth = 280.dp
private val minHeight = 46.dp

@Composable
fun DropdownMenuItem(
    text: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = defaultContentPadding,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
) {
    // Padding comes last in the chain, so it lies inside the clickable area and counts toward the
    // sizeIn bounds rather than adding to them.
    Row(
        modifier
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = minWidth,
                maxWidth = maxWidth,
                minHeight = minHeight,
            )
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description keeps the icon out of accessibility announcements, leaving
        // the text label to carry the meaning.
        Icon(
            painter = painterResource(iconId),
            tint = LocalAppColors.current.onSurface,
            contentDescription = null,
        )
        // The weight gives the label all the width the icon does not use, and the padding
        // separates the text from the icon and from the row's end.
        Box(Modifier
            .weight(1f)
            .padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.CenterStart) {
            Text(
                text = text,
                color = LocalAppColors.current.onSurface,
                fontSize = 16.sp,
            )
        }
    }
}
