package app.viewbinding3

import android.view.View
import l3.a_2

internal class ViewBindingFactory(
    private val viewBindingClass: Class<a_2>
) {

    /**
     * The reflective lookup runs once, on the first bind, and the cached Method is reused after
     * that.
     */
    private val bindMethod by lazy(::findBindMethod)

    fun bind(viewGroup: View) = bindMethod.invoke(null, viewGroup) as a_2

    // Static bind(View) of the generated binding class
    private fun findBindMethod() = viewBindingClass.getDeclaredMethod("bind", View::class.java)
}
