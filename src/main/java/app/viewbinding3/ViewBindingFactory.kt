/*
 * Creates view bindings by reflectively calling the binding class's static bind(View). The method
 * is looked up once on first use and reused for later calls. createBinding only delegates to bind.
 */
package app.viewbinding3

import android.view.View
import androidx.viewbinding.ViewBinding

internal class ViewBindingFactory<V : ViewBinding>(
    private val viewBindingClass: Class<V>
) {

    private val bindMethod by lazy(::findBindMethod)

    @Suppress("UNCHECKED_CAST")
    fun bind(viewGroup: View): V = bindMethod.invoke(null, viewGroup) as V

    fun createBinding(viewGroup: View): V = bind(viewGroup)

    // Static bind(View) of the generated binding class
    private fun findBindMethod() = viewBindingClass.getDeclaredMethod("bind", View::class.java)
}
