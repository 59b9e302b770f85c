/*
 * Creates a ViewBinding for a view holder's item view by calling the binding class's static
 * bind(View) through reflection.
 */
package app.viewbinding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method
import androidx.viewbinding.ViewBinding

internal class ViewHolderBinder<VB : ViewBinding>(private val viewBindingClass: Class<VB>) {
    /**
     * The method is looked up once, on first use; NONE mode does no locking, so this assumes
     * single-threaded access.
     */
    private val factory: Method by lazy(LazyThreadSafetyMode.NONE) {
        viewBindingClass.getMethod("bind", View::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(viewHolder: RecyclerView.ViewHolder): VB = factory.invoke(null, viewHolder.itemView) as VB
}
