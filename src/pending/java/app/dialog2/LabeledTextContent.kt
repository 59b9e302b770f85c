/*
 * Builds a dialog body showing a title over a subtitle, with no input. Invoking it as a Composable
 * stacks, start-aligned, the title at 20sp medium weight in onSurface, a 20dp gap, the subtitle at
 * 16sp in onSurfaceSecondary, and a final 16dp gap.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

class LabeledTextContent(private val title: String, private val subtitle: String) {
    @Composable
     operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = LocalAppColors.current.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            Text(
                text = subtitle,
                color = LocalAppColors.current.onSurfaceSecondary,
                fontSize = 16.sp,
            )
            // The trailing gap keeps 16dp of space below the subtitle inside the column, before
            // whatever the dialog places after it.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }

    }
}
