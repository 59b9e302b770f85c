/*
 * Renders the given text through uppercase(), which uses the root locale, at 14sp; as a RowScope
 * extension, invoke is called from a row's content lambda.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class UppercaseTextLabelContent(private val text: String) {
    @Composable
     fun RowScope.invoke() {
        Text(
            text = text.uppercase(),
            fontSize = 14.sp,
            fontWeight = FontWeight.l,
        )
    }
}
