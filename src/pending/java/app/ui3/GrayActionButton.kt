/*
 * Returns row content that shows a check icon when enabled and a close icon otherwise, tinted with
 * the primary text color. It is centered vertically in the caller's row, and with no content
 * description accessibility services skip it.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors

public fun GrayActionButton(
    enabled: Boolean
): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(
            if (enabled) R.drawable.rounded_check_24 else R.drawable.rounded_close_24
        ),
        contentDescription = null,
        modifier = Modifier.padding(12.dp).align(Alignment.CenterVertically),
        colorFilter = ColorFilter.tint(LocalAppColors.current.primaryText)
    )
}
