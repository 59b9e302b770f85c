/*
 * Builds the empty-state screen shown when there is nothing to list. showEmptyState stacks
 * showIcon above showMessageWithAction in a column inset for the navigation bar. The icon takes
 * whatever height the message block leaves, so the texts and button keep their natural size at the
 * bottom while the illustration area grows or shrinks with the screen. The only input is the click
 * callback, which is passed unchanged down to the action button, and all texts come from string
 * resources.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.ActionButton
import app.compose2.components.secondaryTextColor
import app.compat.LayoutSizes
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets

/**
 * Empty state: the icon above the message with its action button.
 */
@Composable
fun showEmptyState(onClick: () -> Unit) {
    // The message box has no weight, so it is measured first and the weighted icon box above it
    // gets the rest; on a short screen the icon area can become very small.
    Column(
        modifier = navigationBarInsets(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon fills the remaining height
        Box(modifier = Modifier.weight(1f)) {
            showIcon()
        }

        // Message and action button container
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = LayoutSizes.maxContentWidth)
        ) {
            // The width cap stops the text lines and button from stretching across wide screens,
            // while the 16dp side padding keeps them off the edges of narrow ones.
            showMessageWithAction(onClick = onClick)
        }
    }
}

/**
 * Message texts of the empty state followed by the action button.
 */
@Composable
fun showMessageWithAction(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Main message text; spaces in the app name are made non-breaking
        Text(
            text = stringResource(R.string.message_empty_text, stringResource(R.string.app_name).replace(" ", "\u00A0")),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 38.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(18.dp))

        // Supporting message text
        Text(
            text = stringResource(R.string.message_empty_message),
            color = secondaryTextColor(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(56.dp))

        // The 48dp bottom padding on the button is the gap between it and the bottom of the inset
        // column.
        ActionButton(
            text = stringResource(R.string.action_add_counter),
            onClick = onClick,
            modifier = Modifier.padding(bottom = 48.dp),
        )
    }
}

/**
 * Empty state illustration.
 */
@Composable
fun showIcon() {
    // ContentScale.None draws the drawable at its own size instead of fitting it to the height
    // from fillMaxHeight, so on small screens it is cut off at the box edges rather than scaled
    // down.
    Image(
        painter = painterResource(R.drawable.undraw_no_data_re_kwbl_color),
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.None,
    )
}
