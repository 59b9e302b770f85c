/*
 * Draws a labelled slot chosen by kind: a settings-style row with an optional pro tag, a clickable
 * calendar label, or a day icon. In every case, action is the click handler.
 */
package app.finish.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar3.CalendarComponents
import app.compat.LocalProStatus
import app.settings3.ProTag
import app.ui5.ImageTextButtons

class LayoutSlotLambda(
    val action: () -> Unit,
    val label: String,
    val kind: Int
) {
    @Composable
    operator fun invoke(argument: Any) {
        when (kind) {
            0 -> Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label fill the spare width, which pushes any ProTag to the
                // row's end.
                ImageTextButtons.Label(label, Modifier.weight(1f))
                // The tag shows only for non-pro users, and it reappears if the status reverts.
                if (!LocalProStatus.current.isPro()) {
                    ProTag(onClick = action)
                }
            }

            1 -> CalendarComponents.ClickableLabel(
                label,
                argument as PaddingValues,
                action
            )

            else -> CalendarComponents.DayIcon(action, label = label)
        }
    }
}
