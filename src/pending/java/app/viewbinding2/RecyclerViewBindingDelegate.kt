package app.viewbinding2

import androidx.datastore.preferences.protobuf.x0_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewBindingProperty

internal class RecyclerViewBindingDelegate<VB : l3.a_2>(viewBinder: (RecyclerView.ViewHolder) -> VB) :
  ViewBindingProperty<RecyclerView.ViewHolder, VB>(viewBinder) {

  /**
   * The lifecycle owner comes from the holder's item view, not from the holder itself.
   */
  override fun findLifecycleOwner(thisRef: RecyclerView.ViewHolder): LifecycleOwner {
    return x0_2.B(thisRef.itemView)
  }
}
