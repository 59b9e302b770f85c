/*
 * Forwards each fragment result to the wrapped callback; removeListener drops that callback from
 * IdGenerator.listeners.
 */
package app.common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.util.IdGenerator

class FragmentResultListenerAdapter(
    private val callback: (requestKey: String, result: Bundle) -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(requestKey, result)
    }

    fun removeListener() {
        // Holds IdGenerator.lock so the removal cannot interleave with other blocks synchronized
        // on the same lock.
        synchronized(IdGenerator.lock) {
            IdGenerator.listeners -= callback
        }
    }

}
