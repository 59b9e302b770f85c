/*
 * Shows a fixed list of PurchaseFeature rows in a RecyclerView, each with a title and a summary.
 * Holders are made from item_purchase_feature and filled by position from the list given to the
 * constructor.
 */
package purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding2.RecyclerViewBindingDelegate
import app.viewbinding2.ViewHolderBinder
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ItemPurchaseFeatureBinding

class FeatureAdapter(
    private val features: List<PurchaseFeature>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_purchase_feature, parent, false)
        return FeatureViewHolder(checkNotNull(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds FeatureViewHolder, so this cast holds for every holder
        // this adapter gets.
        holder as FeatureViewHolder
        holder.binding.title.text = features[position].title
        holder.binding.summary.text = features[position].summary
    }

    override fun getItemCount(): Int = features.size

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding comes from the delegate, whose block binds ItemPurchaseFeatureBinding to
         * this holder.
         */
        val binding by RecyclerViewBindingDelegate {
            ViewHolderBinder(ItemPurchaseFeatureBinding::class.java).bind(this)
        }
    }
}
