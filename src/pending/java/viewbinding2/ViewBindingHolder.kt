package viewbinding2

import android.view.LayoutInflater
import l3.a_2

class ViewBindingHolder(val viewBindingClass: Class<a_2>) {

    /**
     * Holds the reflected inflate(LayoutInflater) Method, resolved once on first access.
     */
    val binding by lazy {
        viewBindingClass.getMethod("inflate", LayoutInflater::class.java)
    }
}
