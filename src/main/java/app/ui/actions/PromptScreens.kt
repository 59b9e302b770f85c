/*
 * Lays out the rating prompt as two nested columns. The outer one fills the screen, clears the
 * navigation and status bars and centres its content. The inner one is capped at the shared
 * maximum content width, so the title, description and buttons stay narrow on wide screens. The
 * prompt keeps no state; the two callbacks only go to the buttons.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.zenrolio.interval.timer.commons.ui.compose.layout.statusBarInsets

/** The prompt screens of the what's-new flow (StageTransition). */
object PromptScreens {

    /**
     * The rating stage, a prompt with two buttons: the rate-us button goes on ([onSecond]), the
     * postpone button below it closes ([onFirst]).
     */
    @Composable
    fun showTwoButtonPrompt(onFirst: () -> Unit, onSecond: () -> Unit) {
        // With the content centred vertically, the whole block sits in the middle of the height
        // left after both bar insets.
        Column(
            modifier = Modifier.fillMaxSize().navigationBarInsets().statusBarInsets()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Below the cap the inner column just wraps its content; above it, the long title
            // can't spread across the full width.
            Column(
                modifier = Modifier.widthIn(max = LayoutSizes.maxContentWidth),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.rating_give_five_stars),
                    color = Color.White,
                    fontSize = 38.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(18.dp))
                Text(
                    text = stringResource(R.string.rating_description_default),
                    color = BORDER_COLOR,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                // The 56 dp gap sets the text apart from the actions, while the 8 dp gap under the
                // rate-us button keeps the two buttons together.
                Spacer(Modifier.height(56.dp))
                TextActionButton(text = stringResource(R.string.rating_rate_us_button), onClick = onSecond)
                Spacer(Modifier.height(8.dp))
                // The 48 dp bottom padding counts toward the centred block's height, so it lifts
                // the whole block by 24 dp.
                TextButton(onClick = onFirst, modifier = Modifier.padding(bottom = 48.dp)) {
                    Text(text = stringResource(R.string.Rating_Postpone), color = BORDER_COLOR, fontSize = 16.sp)
                }
            }
        }
    }
}
