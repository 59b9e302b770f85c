/*
 * Builds a dialog body with a title above a single text input. Invoking the object as a Composable
 * lays out, top to bottom and start-aligned, the title in the theme's onSurface color, a 20dp gap
 * and a full-width input that asks for focus.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.ui5.TextField

class ActionItemContent(
    private val title: String,
    private val item: InputDialogState,
    private val onClick: (String) -> Unit,
    private val description: String
) {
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
            Spacer(modifier = Modifier.height(20.dp))
            // The input's text, error flag and supporting text are all read from item, and nothing
            // here writes back to it; each changed value goes to onClick instead.
            TextField(
                value = item.value,
                onValueChange = onClick,
                modifier = Modifier.fillMaxWidth(),
                autoFocus = true,
                placeholder = description,
                isError = item.isError,
                supportingText = item.errorMessage
            )
        }
    }
}
