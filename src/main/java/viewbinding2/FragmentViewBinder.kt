package viewbinding2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding3.ViewBindingFactory

/** Binds a fragment's view with the generated binding class's static bind(View). */
class FragmentViewBinder<V : ViewBinding>(viewBindingClass: Class<V>) {
    private val factory = ViewBindingFactory(viewBindingClass)

    fun bind(fragment: Fragment): V = factory.bind(fragment.requireView())
}
