/*
 * Shows the settings action bar title as a label in the given font weight, ignoring its argument.
 */
package settings2

import G.C0_2
import androidx.compose.runtime.Composable
import app.ui.font.T_2

internal object TitleLambda : @Composable (C0_2) -> Unit {
    @Composable
    override fun invoke(it: C0_2) {
        val bold = androidx.compose.ui.res.stringResource(R.string.action_bar_title_settings)
        app.ui5.ImageTextButtons.LabelText(bold, fontWeight = T_2.k)
    }
}
