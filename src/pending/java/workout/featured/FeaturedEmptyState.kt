/*
 * Renders one medium-weight text label, loaded from a numeric string resource id, through
 * ImageTextButtons.LabelText; the invoke operator lets callers write FeaturedEmptyState(padding).
 */
package workout.featured

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui5.ImageTextButtons

data object FeaturedEmptyState {
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        ImageTextButtons.LabelText(
            text = stringResource(2131952541),
            fontWeight = FontWeight.Medium,
        )
    }
}
