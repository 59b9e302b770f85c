/*
 * Binding property for fragments that ties the binding to the fragment's view lifecycle owner
 * rather than to the fragment itself.
 */
package viewbinding2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingProperty

class FragmentViewBindingDelegate<V : ViewBinding>(
    viewBinder: (Fragment) -> V
) : ViewBindingProperty<Fragment, V>(viewBinder) {

    override fun findLifecycleOwner(thisRef: Fragment): LifecycleOwner {
        return thisRef.viewLifecycleOwner
    }
}
