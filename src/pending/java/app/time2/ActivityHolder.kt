package app.time2

import androidx.fragment.app.F_2
import app.threading.MainThreadHolder

internal class ActivityHolder {

    var activity: F_2? = null

    /**
     * Throws IllegalStateException when called off the main thread or while activity is null.
     */
    fun <T> runOnActivity(block: (F_2) -> T): T {
        check(MainThreadHolder.mainThread === Thread.currentThread()) {
            "Expected to be called on the main thread but was ${Thread.currentThread().name}"
        }
        val current = checkNotNull(activity) {
            "Don't call this after the activity is finished!"
        }
        return block(current)
    }

    interface ActivityListener {

    }

    companion object
}
