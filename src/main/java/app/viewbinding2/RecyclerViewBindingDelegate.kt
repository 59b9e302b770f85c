/*
 * Provides a ViewBinding property for a RecyclerView.ViewHolder and takes the lifecycle owner from
 * the view tree of the holder's item view; that owner is null when the tree has none.
 */
package app.viewbinding2

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewBindingProperty

internal class RecyclerViewBindingDelegate<VB : ViewBinding>(viewBinder: (RecyclerView.ViewHolder) -> VB) :
  ViewBindingProperty<RecyclerView.ViewHolder, VB>(viewBinder) {

  override fun findLifecycleOwner(thisRef: RecyclerView.ViewHolder): LifecycleOwner? {
    return thisRef.itemView.findViewTreeLifecycleOwner()
  }
}
