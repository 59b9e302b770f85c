package settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui5.ImageTextButtons
import com.zenrolio.interval.timer.R

/** The settings tab's top-bar title (as TitleLambda draws it): "Settings" in semibold (FontWeight T_2.k, as ProTag). */
@Composable
internal fun SettingsTitle() {
    ImageTextButtons.LabelText(stringResource(R.string.action_bar_title_settings), fontWeight = FontWeight.SemiBold)
}
