package settings2

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.PaddingValues as C0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The argument is ignored, so every call shows the same settings title.
 */
internal object TitleLambda : @Composable (C0_2) -> Unit {
    @Composable
    override fun invoke(it: C0_2) {
        val bold = androidx.compose.ui.res.stringResource(R.string.action_bar_title_settings)
        app.ui5.ImageTextButtons.LabelText(bold, fontWeight = FontWeight.Bold)
    }
}

/** The settings screen's top bar title. */
@Composable
internal fun SettingsTitle() = TitleLambda(C0_2())
