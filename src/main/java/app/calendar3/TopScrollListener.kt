/*
 * Reports to the callback, after each scroll event, whether the first adapter item is completely
 * visible. It fires on every event, even when the value has not changed.
 */
package app.calendar3

import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.interval.timer.commons.ui.widget.recyclerview.SmoothScrollLayoutManager

class TopScrollListener(
    private val onAtTopChanged: (Boolean) -> Unit,
    private val layoutManager: SmoothScrollLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val isAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        onAtTopChanged(isAtTop)
    }
}
