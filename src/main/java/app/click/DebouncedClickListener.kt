/*
 * Wraps a click listener and forwards a click only when at least intervalMillis have passed since
 * the last forwarded click.
 */
package app.click

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val listener: View.OnClickListener,
    private val intervalMillis: Int = ONE_HALF_OF_SECOND
) : View.OnClickListener {

    var lastClickTime: Long = 0
        private set

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedMillis = currentClickTime - lastClickTime

        // Dropped clicks leave lastClickTime unchanged. For example, with a click forwarded at
        // 1000 ms, a click at 1300 is dropped and a click at 1600 is forwarded.
        if (elapsedMillis < intervalMillis) {
            return
        }

        lastClickTime = currentClickTime
        listener.onClick(v)
    }

    companion object {
        private const val ONE_HALF_OF_SECOND = 500
    }
}
