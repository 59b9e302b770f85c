/*
 * Draws a clickable button with a linear gradient background holding an icon, a one-line bold
 * label, a gap and a trailing icon, all in white. It reports its size to onWidth through a
 * WidthCallback attached with onSizeChanged, and routes clicks through an ActionInvoker built from
 * the theme resources.
 */
package app.settings3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.AudioStreams
import app.compat.CompatUtils
import app.compat.LocalAppColors
import app.compat.LocalThemeResources
import app.finish.ui.ActionInvoker
import app.ui5.WidthCallback

/**
 * enabled defaults to true and is passed straight to the container; modifier is extended with the
 * size listener, so size reports cover whatever the caller's modifier produces.
 */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier, onWidth: (Int) -> Unit, enabled: Boolean = true) {
    val density = LocalDensity.current
    val resources = LocalThemeResources.current
    val actionButtonBackground = LocalProColors.current.actionButtonBackground
    val rippleColor = LocalAppColors.current.ripple
    // The gradient is rebuilt from the current actionButtonBackground colors on every
    // recomposition.
    val brush = Brush.linearGradient(actionButtonBackground)
    
    // Keyed on onWidth and density, so a new callback object, and thus a new onSizeChanged
    // listener, is made only when either of them changes.
    val widthChanged = remember(onWidth, density) {
        WidthCallback(onWidth, density, 1)
    }
    
    // Keyed on resources and onClick, so the click handler passed to the container stays the same
    // object across recompositions until one of these changes.
    val actionInvoker = remember(resources, onClick) {
        ActionInvoker(resources, onClick, 27)
    }
    
    CompatUtils.AnimatedContainer(
        modifier = modifier.onSizeChanged(widthChanged),
        enabled = enabled,
        shape = brush,
        color = rippleColor,
        onClick = actionInvoker
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Icon(
                painter = painterResource(2131231140),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.White
            )
            // weight(1f) gives the label all width the icons leave, and one line with an ellipsis
            // keeps long text from pushing the trailing icon out of the row.
            Text(
                text = stringResource(2131952396),
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f).padding(horizontal = 10.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            AudioStreams.Gap(Modifier.width(12.dp))
            TrailingIcon(color = Color.White)
        }
    }
}
