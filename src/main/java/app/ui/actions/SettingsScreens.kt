/*
 * Builds the what's-new stage from a custom Layout whose measure policy, WeightedRowMeasurePolicy,
 * receives three children in a fixed order and positions them. The bottom child is a plain text
 * column wrapped in two boxes, which add the navigation bar inset, side margins and a width cap.
 * The close callback goes to the close row and the continue callback to the button at the end of
 * the text block.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.compat.LayoutSizes
import app.compose.ui.BORDER_COLOR
import app.ui.compose2.TextActionButton
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets
import ui.dialog2.CloseDialogs

/** The settings-side screens of the what's-new flow (StageTransition). */
object SettingsScreens {

    /**
     * The what's-new stage: the picture centred on the whole screen, the close action at the top and
     * the title, text and continue button at the bottom; WeightedRowMeasurePolicy places the three
     * (picture, close row, bottom block, in that order). [onFirst] closes, [onSecond] continues.
     */
    @Composable
    fun showWeightedTwoColumns(onFirst: () -> Unit, onSecond: () -> Unit) {
        // The measure policy tells the children apart only by their order, so adding, removing or
        // reordering a child here changes which one it treats as the picture, the close row or the
        // bottom block.
        Layout(
            content = {
                ActionIcon(modifier = Modifier)
                CloseDialogs.showCloseDialog(onFirst)
                Box(
                    modifier = Modifier.fillMaxWidth().navigationBarInsets(),
                    contentAlignment = Alignment.Center
                ) {
                    // Padding comes before the width cap, so the cap limits the width inside the
                    // 16 dp margins, and the block can be up to the cap plus 32 dp wide.
                    Box(modifier = Modifier.padding(horizontal = 16.dp).widthIn(max = LayoutSizes.maxContentWidth)) {
                        WhatsNewTextBlock(onSecond)
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            measurePolicy = WeightedRowMeasurePolicy
        )
    }

    /** Title, text and the continue button of the what's-new stage. */
    @Composable
    private fun WhatsNewTextBlock(onClick: () -> Unit) {
        // The column stacks the title, description and button at their own heights; its centred
        // arrangement matters only if the parent gives it more height than that.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.whats_new_title),
                color = Color.White,
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(18.dp))
            Text(
                text = stringResource(R.string.whats_new_description),
                color = BORDER_COLOR,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            // The button's 48 dp bottom padding lies inside the bottom block, above the navigation
            // bar inset that the outer box adds.
            Spacer(Modifier.height(56.dp))
            TextActionButton(
                text = stringResource(R.string.app_continue),
                onClick = onClick,
                modifier = Modifier.padding(bottom = 48.dp)
            )
        }
    }
}
