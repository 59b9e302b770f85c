package app.viewbinding

import S1.i_2
import androidx.lifecycle.A_2
import viewbinding.ViewBindingProperty

internal class ActivityViewBindingProperty(viewBinder: (i_2) -> l3.a_2) :
    ViewBindingProperty<i_2>(viewBinder) {
    /**
     * The receiver serves as the lifecycle owner for the binding.
     */
    override fun findLifecycleOwner(thisRef: i_2): A_2 = thisRef
}
