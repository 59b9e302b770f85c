package app.presets.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.flags.SubscriptionPlacement
import app.banner.BannerPlacement
import app.timer.coroutines.salesCampaignBanner
import androidx.compose.runtime.currentComposer
import workout.featured.FeaturedWorkouts

internal class ListContentRenderer(
    private val kind: Int,
    private val state: PresetsUiState,
    // kind 0: the featured item click; else the banner click with its placement.
    private val content: Function1<*, Unit>,
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LazyItemScope.Render() {
        // Kind 0 draws the featured workouts; any other kind draws the sales banner.
        when (kind) {
            0 -> FeaturedWorkouts.workoutList(state.workouts, Modifier.animateItem(), content as (FeaturedItem) -> Unit)
            else -> {
                // Throws ClassCastException unless proBannerState is a VisibleSalesCampaign, so
                // pass a non-zero kind only while the banner is visible.
                val placement = (state.proBannerState as VisibleSalesCampaign).salesCampaign
                // The banner gets 16 dp side and 18 dp top padding, and its test tags are exposed
                // as resource ids.
                // text left at its default (flag 8).
                salesCampaignBanner(
                    placement,
                    BannerPlacement.WORKOUTS,
                    Modifier.animateItem()
                        .padding(start = 16.dp, end = 16.dp, top = 18.dp)
                        .semantics { testTagsAsResourceId = true },
                    null,
                    content as (SubscriptionPlacement) -> Unit,
                    currentComposer,
                    0,
                    8,
                )
            }
        }
    }
}
