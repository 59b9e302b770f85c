/*
 * Binding property for activities that gives the base class the activity itself as the lifecycle
 * owner to follow.
 */
package app.viewbinding

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingProperty

internal class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V) :
    ViewBindingProperty<A, V>(viewBinder) {
    override fun findLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
