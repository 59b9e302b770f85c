/*
 * Shared Compose pieces: a filled button, the top bar's back arrow and a helper for
 * percentage-rounded corners. AppButton builds its clip, fill, click handling and padding in one
 * modifier chain. It then gives its content the chosen colour through LocalContentColor, so Text
 * and Icon inside pick it up without their own colour arguments. cornerShape rounds a fraction to
 * a whole percent for RoundedCornerShape, so 0.333f becomes 33.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R
import kotlin.math.roundToInt

/** The app's filled button: [content] centred in a row painted with [background] inside [shape]. */
@Composable
fun AppButton(
    modifier: Modifier,
    background: Brush,
    contentColor: Color,
    shape: Shape,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Clip comes before clickable so the ripple stays inside the shape. Padding comes last, so the
    // whole padded shape takes clicks.
    Row(
        modifier = modifier.clip(shape).background(background, shape).clickable(onClick = onClick).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}

/** The top bar's back arrow. */
@Composable
fun NavigationBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The tint is fixed to the theme's onSurface colour, not the inherited content colour.
        Icon(painterResource(R.drawable.ic_nav_arrow_back_black_24px), contentDescription = null, tint = LocalAppColors.current.onSurface)
    }
}

/** Corners rounded by [fraction] of the shape's smaller side (0.5 gives a pill). */
fun cornerShape(fraction: Float): Shape = RoundedCornerShape(percent = (fraction * 100).roundToInt())
