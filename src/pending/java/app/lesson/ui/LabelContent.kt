/*
 * Composes a label string in one of two layouts chosen by kind. Both use the theme's
 * featuredControls colour at 16sp.
 */
package app.lesson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppColors
import app.compat.LocalAppColors

/**
 * Label text; [kind] 0 shows it padded on its own, any other value stacks it above a spacer.
 */
class LabelContent(val text: String, val kind: Int) {

    @Composable
    operator fun invoke() {
        // Only 0 selects the padded single-text layout; every other value, negatives included,
        // takes the stacked column.
        when (kind) {
            // The text has 12dp padding at top, bottom and end, and long text is cut to three
            // lines with an ellipsis.
            0 -> {
                val colors: AppColors = LocalAppColors.current
                Text(
                    modifier = Modifier.padding(top = 12.dp, bottom = 12.dp).padding(end = 12.dp),
                    text = text,
                    color = colors.featuredControls,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }

            else -> {
                val colors: AppColors = LocalAppColors.current
                // Text here has no line limit or overflow handling, so it grows to fit its
                // content. The 10dp spacer below adds a fixed gap after it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = text,
                        color = colors.featuredControls,
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }

}
