/*
 * Builds content for an animated visibility slot that shows a small label below a 4 dp gap, in the
 * surface text colour.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

fun animatedLabel(label: String?): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        Spacer(Modifier.height(4.dp))
        // A null label renders as empty text, so the gap and the text line still take up space.
        val safeLabel = label ?: ""
        Text(
            text = safeLabel,
            color = LocalAppColors.current.onSurface,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
