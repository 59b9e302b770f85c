/*
 * Title row for a lazy list: bold 18sp text from a string resource in the theme's workText color,
 * padded 16dp on each side, followed by a 16dp spacer.
 */
package app.timer.ui3

import app.compat.LocalAppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.TitleItem() {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(2131951898),
        fontSize = 18.sp,
        color = LocalAppColors.current.workText,
        fontWeight = FontWeight.Bold
    )
    // The gap is emitted inside the same item scope as the title, so it scrolls with the title.
    Spacer(Modifier.height(16.dp))
}
