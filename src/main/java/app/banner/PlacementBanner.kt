/*
 * Draws a sales campaign's banner text and maps the screen it sits on to the paywall placement
 * that a click reports. NEW_YEAR has its own NY_ placements and its own string. Every other
 * campaign gets the BF_ placements and the Black Friday text. The mapping is worked out on each
 * composition and captured by the clickable lambda.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.flags.SalesCampaign
import app.flags.SubscriptionPlacement
import com.zenrolio.interval.timer.R

/**
 * The running sales campaign's banner on a screen ([placement]); a click opens the paywall under the
 * campaign's placement for that screen (bfBanner... / nyBanner...).
 */
@Composable
internal fun PlacementBanner(
    campaign: SalesCampaign,
    placement: BannerPlacement,
    modifier: Modifier = Modifier,
    onClick: (SubscriptionPlacement) -> Unit,
) {
    // The else branch takes every campaign except NEW_YEAR, so a campaign added to SalesCampaign
    // gets Black Friday placements unless it gets its own branch here. Both inner whens are
    // expressions covering every BannerPlacement, so a new placement will not compile until it is
    // mapped in each.
    val paywallPlacement = when (campaign) {
        SalesCampaign.NEW_YEAR -> when (placement) {
            BannerPlacement.MAIN -> SubscriptionPlacement.NY_BANNER_MAIN
            BannerPlacement.CONSTRUCTOR -> SubscriptionPlacement.NY_BANNER_CONSTRUCTOR
            BannerPlacement.WORKOUTS -> SubscriptionPlacement.NY_BANNER_WORKOUTS
            BannerPlacement.HISTORY -> SubscriptionPlacement.NY_BANNER_HISTORY
            BannerPlacement.SETTINGS -> SubscriptionPlacement.NY_BANNER_SETTINGS
            BannerPlacement.SHARE_LIMIT -> SubscriptionPlacement.NY_SHARE_LIMIT_BANNER
        }
        else -> when (placement) {
            BannerPlacement.MAIN -> SubscriptionPlacement.BF_BANNER_MAIN
            BannerPlacement.CONSTRUCTOR -> SubscriptionPlacement.BF_BANNER_CONSTRUCTOR
            BannerPlacement.WORKOUTS -> SubscriptionPlacement.BF_BANNER_WORKOUTS
            BannerPlacement.HISTORY -> SubscriptionPlacement.BF_BANNER_HISTORY
            BannerPlacement.SETTINGS -> SubscriptionPlacement.BF_BANNER_SETTINGS
            BannerPlacement.SHARE_LIMIT -> SubscriptionPlacement.BF_SHARE_LIMIT_BANNER
        }
    }
    // Background and clickable come before padding, so the rounded fill and the tap area both
    // include the 16 dp inset around the text.
    Text(
        text = stringResource(if (campaign == SalesCampaign.NEW_YEAR) R.string.sales_banner_new_year else R.string.sales_banner_black_friday),
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.preset, RoundedCornerShape(12.dp))
            .clickable { onClick(paywallPlacement) }
            .padding(16.dp),
        color = Color.White,
        fontSize = 16.sp,
    )
}
