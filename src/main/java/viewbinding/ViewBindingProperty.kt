/*
 * Lazily creates and caches a view binding as a read-only delegate. Reads must happen on the main
 * thread; the first read builds the binding with viewBinder and, if an owner is found, clears the
 * cache on its destroy so the next read rebuilds it. Without an owner the binding is never
 * cleared.
 */
package viewbinding

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingProperty<in T : Any, out V : ViewBinding>(
    private val viewBinder: (T) -> V,
) : ReadOnlyProperty<T, V> {
    private var binding: V? = null

    abstract fun findLifecycleOwner(thisRef: T): LifecycleOwner?

    override fun getValue(
        thisRef: T,
        property: KProperty<*>,
    ): V {
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
        binding?.let { return it }

        findLifecycleOwner(thisRef)?.let { owner ->
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) { binding = null }
            })
        }

        return viewBinder(thisRef).also { binding = it }
    }
}
