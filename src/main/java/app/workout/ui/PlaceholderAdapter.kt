/*
 * Shows a single bold text row when isVisible is true and nothing otherwise. The item count
 * follows isVisible. The observer tells RecyclerView about the one insert or removal at position
 * 0.
 */
package app.workout.ui

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.compat.WorkoutTheme
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Notifies only on a real change: setting the same value again sends nothing, so the count and
     * the notifications stay in step.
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

    /**
     * The only position is 0, so the stable id is always 0.
     */
    override fun getItemId(position: Int): Long =
        position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlaceholderViewHolder).composeView.apply {
            setContent {
                WorkoutTheme {
                    // Content is set on each bind with fixed padding, 18sp bold text and the
                    // theme's onSurface color.
                    Text(
                        text = stringResource(2131952541),
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
                        color = LocalAppColors.current.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PlaceholderViewHolder(ComposeView(parent.context))

    class PlaceholderViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
