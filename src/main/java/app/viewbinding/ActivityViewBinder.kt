/*
 * Binds an activity's view by calling the binding class's static bind(View) through reflection on
 * the provider's view; the method is looked up lazily once and then reused.
 */
package app.viewbinding

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

internal class ActivityViewBinder<V : ViewBinding>(
    private val viewBindingClass: Class<V>,
    private val viewProvider: (Activity) -> View,
) : (Activity) -> V {
    private val inflateMethod = lazy {
        viewBindingClass.getMethod("bind", View::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity): V =
        inflateMethod.value.invoke(null, viewProvider(activity)) as V

    override fun invoke(activity: Activity): V = bind(activity)
}
