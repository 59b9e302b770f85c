/*
 * Shows a list of string resource IDs as checkable option rows in a RecyclerView. A bound row is
 * checked only when its position equals selectedIndex. That index defaults to -1, so no row starts
 * checked. Each row's label comes from its item's string resource. A click on a row goes to an
 * ItemClickListener built from the adapter, the holder and the item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding2.RecyclerViewBindingDelegate
import app.viewbinding2.ViewHolderBinder
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ItemFeedbackQuizBinding

class FeedbackQuizAdapter(
    val items: List<Int>,
    val itemClickListener: (Int, Boolean) -> Unit,
    var selectedIndex: Int = -1,
) : RecyclerView.Adapter<FeedbackQuizAdapter.QuizViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: QuizViewHolder, position: Int) {
        val item = items[position]
        // Rows are recycled, so the checked state is set on every bind; otherwise a reused row
        // would keep its old check.
        viewHolder.binding.optionButton.isChecked = selectedIndex == position
        viewHolder.binding.optionButton.text = viewHolder.view.context.getString(item)
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, viewHolder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The row is inflated with attachToRoot false, because RecyclerView adds the row itself; a
        // null result becomes an IllegalStateException.
        val child = inflater.inflate(R.layout.item_feedback_quiz, parent, false)
            ?: throw IllegalStateException("Required value was null.")
        return QuizViewHolder(child, itemClickListener)
    }

    inner class QuizViewHolder(
        val view: View,
        val itemClickListener: (Int, Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        val binding: ItemFeedbackQuizBinding by RecyclerViewBindingDelegate {
            ViewHolderBinder(ItemFeedbackQuizBinding::class.java).bind(this)
        }
    }
}
