/*
 * Lays out a two-part welcome screen from string and drawable resources, with no state of its own.
 * DualActionContent splits the height between a weighted upper Box and a lower Box and gives each
 * part one callback. The upper Box shows ActionIcon and passes onFirst to
 * CloseDialogs.showCloseDialog. The lower Box shows HelpTextBlock, whose continue button runs
 * onSecond. Each recomposition rebuilds the same tree, so only the callbacks change between uses.
 */
package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.R
import app.compose.ui.BORDER_COLOR
import app.compat.LayoutSizes
import app.ui.compose2.TextActionButton
import ui.dialog2.CloseDialogs
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets
import com.zenrolio.interval.timer.commons.ui.compose.layout.statusBarInsets

// Screen with an icon and a close action on top,
// and help text with a continue button below
@Composable
fun DualActionContent(
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    Column(
        modifier = Modifier.navigationBarInsets().statusBarInsets(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Top part that centers the icon
        Box(
            modifier = Modifier.weight(1f)
        ) {
            ActionIcon(
                modifier = Modifier.align(Alignment.Center)
            )

            // onFirst goes only to this call and the lower block receives only onSecond, so
            // swapping the arguments at a call site swaps which part reacts.
            CloseDialogs.showCloseDialog(onFirst)
        }

        // Bottom part with help description and continue button
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = LayoutSizes.maxContentWidth)
        ) {
            HelpTextBlock(onSecond)
        }
    }
}

// Help text block with title, description, and continue button
@Composable
fun HelpTextBlock(onClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is read from resources at composition time, so it follows the device locale
        // and changes if the configuration changes.
        Text(
            text = stringResource(R.string.screen_help),
            color = Color.White,
            fontSize = 38.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(18.dp))

        Text(
            text = stringResource(R.string.unlimited_splits_description),
            color = BORDER_COLOR,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(56.dp))

        // The 48dp bottom padding is the only space below the button, because neither this Column
        // nor the lower Box adds a bottom margin.
        TextActionButton(
            text = stringResource(R.string.app_continue),
            onClick = onClick,
            modifier = Modifier.padding(bottom = 48.dp)
        )
    }
}

// Large icon displayed at the top of the action screen
@Composable
fun ActionIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.pic_welcome),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
