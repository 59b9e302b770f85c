/*
 * Shows the given text in upper case, converted in the root locale, at 14sp; invoke is a RowScope
 * extension, so it runs inside a row's content.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class UppercaseTextButtonContent(private val text: String) {
    @Composable
     fun RowScope.invoke() {
        Text(
            text.uppercase(),
            fontSize = 14.sp,
            fontWeight = FontWeight.l,
        )
    }

}
