/*
 * Builds the content of the timer dialog. showTimerWithActions stacks showTimeLabel above
 * showActionButtons in a navigation-bar-inset column, and the label takes all the height the
 * buttons leave. The time arrives as an already formatted string and is shown as given. Two
 * callbacks pass through unchanged: onHide goes to the main action button and onClear to a
 * full-width text action below it. The label's font size depends on the window size and, on large
 * screens, on the current orientation.
 */
package app.compose2

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.ActionButton
import app.compose2.components.SecondaryTextColor
import app.text.AutoSizeText
import app.theme.AppShapes
import app.compat.LayoutSizes
import app.theme.isLargeScreen
import app.theme.rememberWindowSize
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets

/**
 * Displays the time label above the action buttons
 */
@Composable
fun showTimerWithActions(time: String, onHide: () -> Unit, onClear: () -> Unit) {
    // The buttons block is unweighted and measured first; the weighted label box then receives the
    // remaining height.
    Column(
        modifier = navigationBarInsets(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Timer content fills the remaining height
        Box(modifier = Modifier.weight(1f)) {
            showTimeLabel(time)
        }

        // Action buttons container
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = LayoutSizes.maxContentWidth)
        ) {
            showActionButtons(onHide, onClear)
        }
    }
}

/**
 * Displays the action buttons: close text + button row
 */
@Composable
fun showActionButtons(onHide: () -> Unit, onClear: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.dialog_timer_close_text),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 38.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = stringResource(R.string.dialog_timer_message),
            color = SecondaryTextColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(56.dp))

        ActionButton(
            text = stringResource(R.string.dialog_timer_action),
            onClick = onHide,
        )

        // The spacer and the clear box after it: the box is clipped to AppShapes.button before
        // clickable, so the ripple stays inside that shape. remember keeps one interaction source
        // across recompositions, and the 56dp minimum height gives a button-sized touch area even
        // though only text is shown.
        Spacer(modifier = Modifier.height(8.dp))

        // Clear action: full-width clickable text with a ripple
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clip(AppShapes.button)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White),
                    onClick = onClear,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.dialog_timer_clear),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
            )
        }

        // A Spacer has no content, so the 48dp bottom padding becomes its whole height, leaving
        // that gap below the clear action.
        Spacer(modifier = Modifier.padding(bottom = 48.dp))
    }
}

/**
 * Displays the time label with icon overlay
 */
@Composable
fun showTimeLabel(timeText: String) {
    // Both children are placed in the same box: the label area first and the hourglass image after
    // it, so the image is drawn over the label where they overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        val windowSize = rememberWindowSize()
        // The label area is the top 47% of the available height, and the label is centered inside
        // it, so the time sits in the upper part of the box rather than at its middle.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.47f)) {
            // Large screens get a bigger label, reduced in landscape
            val fontSize = if (!windowSize.isLargeScreen()) {
                68.sp
            } else {
                val configuration = LocalContext.current.resources.configuration
                (if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 88 else 128).sp
            }
            // The chosen size is passed to AutoSizeText together with the time string; nothing
            // here checks the string's length.
            AutoSizeText(
                text = timeText,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                fontSize = fontSize,
            )
        }
        // The image fills the whole box minus 80dp at the bottom and, on large screens, 48dp on
        // each side. With the default scaling it keeps its aspect ratio and is centered in that
        // area.
        Image(
            painter = painterResource(R.drawable.outline_hourglass_bottom_24),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = (if (windowSize.isLargeScreen()) 48 else 0).dp)
                .padding(bottom = 80.dp)
                .fillMaxSize(),
        )
    }
}
