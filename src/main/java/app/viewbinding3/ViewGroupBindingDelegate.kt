/*
 * Binding property for ViewGroups that builds bindings with the given binder. It resolves its
 * lifecycle owner from the ViewGroup's view tree and yields null when none is found.
 */
package app.viewbinding3

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingProperty

internal class ViewGroupBindingDelegate<V : ViewBinding>(
    viewBinder: (ViewGroup) -> V
) : ViewBindingProperty<ViewGroup, V>(viewBinder) {

    override fun findLifecycleOwner(thisRef: ViewGroup): LifecycleOwner? {
        return thisRef.findViewTreeLifecycleOwner()
    }
}
