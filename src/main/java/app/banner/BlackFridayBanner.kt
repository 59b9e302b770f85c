package app.banner

import androidx.compose.runtime.Composable
import app.flags.SalesCampaign

/** The Black Friday sale banner as the main screen shows it; in the debug gallery a tap does nothing. */
@Composable
fun BlackFridayBanner() {
    PlacementBanner(SalesCampaign.BLACK_FRIDAY, BannerPlacement.MAIN, onClick = {})
}
