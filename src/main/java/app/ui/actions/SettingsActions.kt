/*
 * Builds the backup-import help screen with the same two-part layout as the onboarding screen,
 * using its own title, help text and picture. SettingsDualActionContent gives the upper Box all
 * height left over after the lower Box, then centers SettingsActionIcon in it. The first callback
 * goes to CloseDialogs.showCloseDialog and the second to the continue button in
 * SettingsHelpTextBlock. No state is kept, so the screen is fully determined by resources and the
 * two callbacks.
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
// and backup import help text with a continue button below
@Composable
fun SettingsDualActionContent(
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
            SettingsActionIcon(
                modifier = Modifier.align(Alignment.Center)
            )

            // Only this call receives onFirst; the lower block receives onSecond, so argument
            // order at call sites decides which part reacts.
            CloseDialogs.showCloseDialog(onFirst)
        }

        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = LayoutSizes.maxContentWidth)
        ) {
            SettingsHelpTextBlock(onSecond)
        }
    }
}

// Help text block with title, description, and continue button
@Composable
fun SettingsHelpTextBlock(onClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.title_backup_import),
            color = Color.White,
            fontSize = 38.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(18.dp))

        // The help text is often longer than the title, so centered alignment keeps wrapped lines
        // balanced under it.
        Text(
            text = stringResource(R.string.backup_import_help_text),
            color = BORDER_COLOR,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(56.dp))

        // The 48dp bottom padding is the only space below the button, since the surrounding Column
        // and Box add none.
        TextActionButton(
            text = stringResource(R.string.app_continue),
            onClick = onClick,
            modifier = Modifier.padding(bottom = 48.dp)
        )
    }
}

// Large icon displayed at the top of the action screen
@Composable
fun SettingsActionIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.pic_import_backup),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
