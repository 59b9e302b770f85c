/*
 * Shows one of two icons, chosen by checked. When checked changes, it crossfades between them and
 * animates the tint between surfacePage and onSurface.
 */
package app.ui5

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compat.LocalAppColors

@Composable
fun IconContent(
    checked: Boolean,
    iconSize: Dp
) {
    Crossfade(
        // drawable resource ids of the checked and unchecked icon
        targetState = if (checked) 2131231143 else 2131231144,
        animationSpec = tween(),
        label = "Icon crossfade"
    ) { iconRes ->
        val painter = painterResource(iconRes)
        // This uses the outer checked, not the crossfade's target. During a fade, the outgoing and
        // incoming icons both animate toward the new tint.
        val color = if (checked) LocalAppColors.current.surfacePage else LocalAppColors.current.onSurface
        // tween() defaults to 300 ms here as well as in the crossfade, so the tint change and the
        // fade run in step.
        val tint by animateColorAsState(color, tween(), label = "Icon color")
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}
