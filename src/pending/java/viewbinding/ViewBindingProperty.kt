package viewbinding

import androidx.lifecycle.LifecycleOwner
import app.binding.LayoutBinding
import app.delegate.PropertyDelegate
import app.reflection.PropertyRef
import app.threading.MainThreadHolder
import app.util.AppUtils

abstract class ViewBindingProperty<in T, out V : LayoutBinding>(
    private val viewBinder: (T) -> V,
) : PropertyDelegate<T, V> {
    private var binding: V? = null

    abstract fun findLifecycleOwner(thisRef: T): LifecycleOwner?

    override fun getValue(
        thisRef: T,
        property: PropertyRef<*>,
    ): V {
        // Every access must happen on the main thread; otherwise check throws
        // IllegalStateException naming the calling thread.
        check(MainThreadHolder.thread == Thread.currentThread()) {
            "Expected to be called on the main thread but was " + Thread.currentThread().name
        }
        binding?.let { return it }

        // The cached binding is cleared when the owner is destroyed, so the next access builds a
        // new one. With no owner, the cache is never cleared.
        findLifecycleOwner(thisRef)?.let { owner ->
            AppUtils.doOnDestroy(owner.lifecycle) { binding = null }
        }

        return viewBinder(thisRef).also { binding = it }
    }
}
