/*
 * Renders one of two fixed list slots chosen by kind. Kind 0 is a clickable image with a 12 dp gap
 * below it. Any other kind is a label row with an optional pro tag. Both slots take the same
 * onClick callback, so tapping the image or the tag runs it.
 */
package app.presets.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.settings3.ProTag
import app.ui5.ImageTextButtons

internal class ContentSlotRenderer(
    private val kind: Int,
    private val onClick: () -> Unit,
    // kind 1 shows its pro tag only to users without PRO.
    private val isPro: Boolean = false,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun render(scope: Any) {
        when (kind) {
            // Kind 0 casts scope to LazyItemScope so that animateItem can be used, and the cast
            // throws ClassCastException if the caller passes any other scope. Other kinds ignore
            // scope.
            0 -> with(scope as LazyItemScope) {
                Column(Modifier.animateItem()) {
                    ImageTextButtons.ClickableImage(
                        text = stringResource(2131951815),
                        onClick = onClick,
                        modifier = Modifier.padding(horizontal = 16.dp)
                            .semantics { testTagsAsResourceId = true },
                    )
                    // Keeps 12 dp of space under the image before the next list item.
                    Spacer(Modifier.height(12.dp))
                }
            }
            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 makes the label fill the row and pushes the tag to the row's end.
                    ImageTextButtons.LabelText(
                        text = stringResource(2131951783),
                        modifier = Modifier.weight(1.0f),
                    )
                    // The pro tag is only shown to users without pro access
                    if (!isPro) {
                        // modifier, colour and label left at their defaults (flags 1, 2, 8).
                        ProTag(null, 0L, onClick, null, currentComposer, 0, 11)
                    }
                }
            }
        }
    }
}
