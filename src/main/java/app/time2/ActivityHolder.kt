/*
 * Keeps a FragmentActivity in a public mutable field and lends it to blocks, returning whatever
 * the block returns.
 */
package app.time2

import android.os.Looper
import androidx.fragment.app.FragmentActivity

internal class ActivityHolder {

    var activity: FragmentActivity? = null

    fun <T> runOnActivity(block: (FragmentActivity) -> T): T {
        // Off the main thread this throws IllegalStateException before the activity is read.
        check(Looper.getMainLooper().thread === Thread.currentThread()) {
            "Expected to be called on the main thread but was ${Thread.currentThread().name}"
        }
        // Throws IllegalStateException while activity is null, for example before it has been
        // assigned.
        val current = checkNotNull(activity) {
            "Don't call this after the activity is finished!"
        }
        return block(current)
    }

    interface ActivityListener {

    }

    companion object
}
