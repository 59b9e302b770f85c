/*
 * Lays out a timer list item from constructor values when the object is invoked inside a BoxScope:
 * name section, duration/difficulty details, a divider, then timer controls, with an icon button
 * overlaid at the top end. Compared with mode 0 of ContentLambda2, it forwards the name section's
 * three flags instead of fixing them and adds the divider and controls below the details.
 */
package app.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.featured.TouchEvent
import app.ui.controls.Divider
import app.ui.controls.TimerControls
import app.ui5.CountLabelSource
import app.ui5.DurationDifficulty

class TimerListItem(
    val onClick: () -> Unit,
    val iconDescription: String?,
    val time: String,
    val label: TouchEvent,
    val unit: () -> Unit,
    val description: String,
    val name: String,
    val visible: Boolean,
    val enabled: Boolean,
    val highlighted: Boolean,
    val text: String,
    val hint: String,
    val icon: CountLabelSource
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            Column {
                // No bottom padding, so the divider ends this column flush against TimerControls,
                // which takes the outer column's full width without the 16.dp insets.
                Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                    TimerUi.NameSection(name = name, visible = visible, enabled = enabled, highlighted = highlighted)
                    Spacer(Modifier.height(10.dp))
                    DurationDifficulty(text, hint, icon = icon)
                    Spacer(Modifier.height(10.dp))
                    Divider(null)
                }
                TimerControls(time, label, unit, null, description)
            }
            // A sibling of the outer Column inside the box, so it floats over the item's top end
            // instead of taking its own row.
            TimerUi.IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd), contentDescription = iconDescription)
        }
    }
}
