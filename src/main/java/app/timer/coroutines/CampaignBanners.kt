/*
 * Two tappable banners share one frame: a full-width surface with 12dp rounded corners, a click
 * handler and 16dp inner padding. A null modifier falls back to a plain Modifier, and a null text
 * shows as an empty string. ProOfferBanner puts the text next to a PRO badge on the high surface
 * colour, while SaleBanner shows only bold white text on the preset colour.
 */
package app.timer.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.pro.ProBadge
import app.text.UiText
import app.text.resolveComposableText

// The three banners of PlacementBanner (UiHelpersKt): the PRO offer when no sales campaign runs,
// and the Black Friday and New Year sale banners. A tap calls onClick.

@Composable
internal fun ProOfferBanner(modifier: Modifier?, text: UiText?, onClick: Function0<*>) {
    // The order matters: background and clickable come before padding, so the coloured area and
    // the tap target both include the 16dp padding.
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(LocalAppColors.current.surfaceHigh, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) measures the text after the badge and spacer, so long text ellipsizes or
        // wraps instead of pushing the badge off the row.
        Text(
            text = text?.resolveComposableText().orEmpty(),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        // A fixed 12dp gap keeps the text from touching the badge.
        Spacer(Modifier.width(12.dp))
        ProBadge()
    }
}

/**
 * The parameter order differs from ProOfferBanner (text before modifier), so callers must pass
 * arguments by name or in this order.
 */
@Composable
internal fun SaleBanner(text: UiText?, modifier: Modifier?, onClick: Function0<*>) {
    // A single Text carries the whole modifier chain, so the full padded area responds to taps.
    Text(
        text = text?.resolveComposableText().orEmpty(),
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(LocalAppColors.current.preset, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(16.dp),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}
