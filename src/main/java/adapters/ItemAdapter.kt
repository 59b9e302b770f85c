package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import badges.BadgeType

/** The item list's adapter; its rows are bound through [ViewHolder] (app.analytics.DispatchLambda2 26). */
class ItemAdapter {
    /** A row: the badge it shows and the click handler that receives that badge. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var badgeType: BadgeType = BadgeType.NONE
        var onItemClick: ((BadgeType) -> Unit)? = null
    }
}
