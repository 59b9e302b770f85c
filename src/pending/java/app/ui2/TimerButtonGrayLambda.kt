/*
 * Provides one fixed composable for a button row: a single-line, semi-bold label, centred
 * vertically, padded and coloured with the app's primary text colour.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/**
 * Stored as a val, so the same lambda instance is reused across compositions. The string and
 * colour are still read on each run, and long labels are cut with an ellipsis instead of wrapping.
 */
internal object TimerButtonGrayLambda {
    // Label shown inside the gray action button.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952386),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp, vertical = 16.dp),
            color = LocalAppColors.current.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
