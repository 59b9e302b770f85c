package app.workout.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Same rule as VisibilityAdapter: notify only on a real transition, so the single item at
     * position 0 matches getItemCount.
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
        (holder as PlaceholderViewHolder).composeView.apply {
            // Set on every bind; the content replaces whatever the view showed before.
            setContent { ScreenWrapperContent() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PlaceholderViewHolder(ComposeView(parent.context))

    class PlaceholderViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
