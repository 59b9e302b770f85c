/*
 * Lazily looks up the binding class's public inflate(LayoutInflater) method; binding holds that
 * Method, not a binding instance.
 */
package viewbinding2

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class ViewBindingHolder(val viewBindingClass: Class<out ViewBinding>) {

    val binding by lazy {
        viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
    }
}
