/*
 * Shows the history sales banner as zero or one row, controlled by isVisible. On each bind, onBind
 * fills the holder's state and onClick before content is set, and the banner reads them from the
 * holder.
 */
package app.workout.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.BannerPlacement
import app.banner.PlacementBanner
import app.compat.WorkoutTheme
import androidx.recyclerview.widget.RecyclerView
import app.flags.SalesCampaign
import app.flags.SubscriptionPlacement
import kotlin.properties.Delegates

internal class VisibilityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onBind: (VisibilityViewHolder) -> Unit = {}

    /**
     * Sends an insert or a removal at position 0 only when the value flips, which keeps
     * getItemCount's 0 or 1 in step with RecyclerView.
     */
    var isVisible by Delegates.observable(false) { _, oldVisible, newVisible ->
        when {
            !oldVisible && newVisible -> notifyItemInserted(0)
            oldVisible && !newVisible -> notifyItemRemoved(0)
        }
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int =
        if (isVisible) 1 else 0

    override fun getItemId(position: Int): Long =
        position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VisibilityViewHolder).apply {
            // Runs first so that state and onClick are current when setContent builds the banner.
            onBind.invoke(this)
            // The sales banner in the history section, themed; state and click come from this holder.
            composeView.setContent { WorkoutTheme { PlacementBanner(holder.state, BannerPlacement.HISTORY, Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp), holder.onClick) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VisibilityViewHolder(ComposeView(parent.context))

    class VisibilityViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {
        // These are the defaults when onBind sets nothing: campaign NONE and a click handler that
        // does nothing.
        var state: SalesCampaign = SalesCampaign.NONE
        var onClick: (SubscriptionPlacement) -> Unit = NoOpConsumer
    }
}
