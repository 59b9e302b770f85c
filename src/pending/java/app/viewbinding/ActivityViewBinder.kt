package app.viewbinding

import android.app.Activity
import android.view.View

internal class ActivityViewBinder(
    private val viewBindingClass: Class<l3.a_2>,
    private val viewProvider: (Activity) -> View,
) {
    /**
     * The static bind(View) method is looked up once, on first use.
     */
    private val inflateMethod = lazy {
        viewBindingClass.getMethod("bind", View::class.java)
    }

    /**
     * A null receiver works because bind is static.
     */
    fun bind(activity: Activity) =
        inflateMethod.value.invoke(null, viewProvider(activity)) as l3.a_2
}
