package viewbinding2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import l3.a_2
import viewbinding.ViewBindingProperty

class FragmentViewBindingDelegate(
    viewBinder: (Fragment) -> a_2
) : ViewBindingProperty(viewBinder) {

    /**
     * thisRef must be a Fragment; its view lifecycle ends at onDestroyView.
     */
    override fun findLifecycleOwner(thisRef: Any): LifecycleOwner {
        return (thisRef as Fragment).viewLifecycleOwner
    }
}
