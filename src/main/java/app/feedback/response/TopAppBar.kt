package app.feedback.response

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Material 2's TopAppBar(content) (Compose material is not served), in material3 terms: a 56dp row
 * inside the padding, laid out from the start and centred vertically, on a surface of
 * backgroundColor with the given elevation.
 */
@Composable
internal fun TopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(modifier = modifier, color = backgroundColor, shadowElevation = elevation) {
        Row(
            Modifier.fillMaxWidth().padding(contentPadding).height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
