package app.viewbinding3

import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.x0_2
import androidx.lifecycle.A_2
import l3.a_2
import viewbinding.ViewBindingProperty

internal class ViewGroupBindingDelegate(
    viewBinder: (ViewGroup) -> a_2
) : ViewBindingProperty<ViewGroup, a_2>(viewBinder) {

    /**
     * The owner is derived from the view group passed in on every call. This class never stores
     * it.
     */
    override fun findLifecycleOwner(thisRef: ViewGroup): A_2 {
        return x0_2.B(thisRef)
    }
}
