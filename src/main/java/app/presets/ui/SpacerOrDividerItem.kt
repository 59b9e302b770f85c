/*
 * Defines two kinds of separator rows for the preset list, and each enum constant draws itself
 * through Content.
 */
package app.presets.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider as Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal enum class SpacerOrDividerItem {
    DividerItem,
    SpacerItem;

    @Composable
    fun LazyItemScope.Content() {
        // The when covers both constants, so adding a constant requires a new branch here.
        when (this@SpacerOrDividerItem) {
            // The divider is inset 16dp on both sides, matching the 16dp start padding of the
            // list's text items.
            DividerItem -> Divider(Modifier.animateItem().fillMaxWidth().padding(horizontal = 16.dp))
            // The spacer adds a fixed 20dp vertical gap.
            SpacerItem -> Spacer(Modifier.animateItem().height(20.dp))
        }
    }
}
