/*
 * Returns row content holding a full-width, centered row with an icon and a one-line label, both
 * in the primary text color. When enabled is false it shows a right arrow with the "next" string.
 * When it is true it shows a block icon with the will_not_shown string.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

public fun GrayIconButton(
    enabled: Boolean
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The test is negated: enabled true picks the block icon and false picks the arrow.
        val iconRes = if (!enabled) R.drawable.rounded_arrow_right_alt_24 else R.drawable.rounded_block_24
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.primaryText
        )
        val textRes = if (!enabled) R.string.next else R.string.will_not_shown
        // maxLines = 1 with Ellipsis truncates a long label instead of wrapping it.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 10.dp),
            color = LocalAppColors.current.primaryText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Thin,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
