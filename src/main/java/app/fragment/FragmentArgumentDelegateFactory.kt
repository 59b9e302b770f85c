/*
 * Hands each delegated Fragment property its own FragmentArgumentDelegate, using the given key or
 * else a fixed prefix followed by the property name.
 */
package app.fragment

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentArgumentDelegateFactory<T : Any> internal constructor(
    private val key: String?,
) {

    operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): FragmentArgumentDelegate<T> {
        return FragmentArgumentDelegate(key ?: "com.zenrolio.androidx.${property.name}")
    }
}
