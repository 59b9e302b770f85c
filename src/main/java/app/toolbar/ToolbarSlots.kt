package app.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compat.LocalAppColors

/** The children of an exercise card, matched by layoutId in ToolbarMeasurePolicy. */
enum class ToolbarSlot {
    ProOverlay,
    Work,
    Rest,
    Divider,
    LastRest,
    MenuButton,
    Sets
}

/** How far the text column reaches under the sets badge. */
val SetsOverlap: Dp = sectionSpacing

/** Gap between the sets badge and the text column. */
val SetsSpacing: Dp = spacerSize

/** Gap between the text column and the menu button. */
val MenuSpacing: Dp = 16.dp

/** Gap between the work row and the rest row. */
val TextRowSpacing: Dp = 4.dp

/** Space above and below the text rows and the last-rest row. */
val VerticalPadding: Dp = verticalPadding

/** The card's overflow-menu button; label is its content description. */
@Composable
fun ActionButton(onClick: () -> Unit, label: String?, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier.size(48.dp)) {
        Icon(Icons.Filled.MoreVert, contentDescription = label, tint = LocalAppColors.current.onSurfaceSecondary)
    }
}
