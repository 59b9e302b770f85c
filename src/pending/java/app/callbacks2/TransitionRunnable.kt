/*
 * Passes a view list to one of two static calls: type 0 uses u2_2.a, and any other type uses
 * p0_2.d with 4 as the first argument.
 */
package app.callbacks2

import android.view.View
import androidx.fragment.app.p0_2
import com.inmobi.media.u2_2

class TransitionRunnable(val type: Int, val transitioningViews: ArrayList<View>) : Runnable {
    override fun run() {
        when (type) {
            0 -> u2_2.a(transitioningViews)
            else -> p0_2.d(4, transitioningViews)
        }
    }
}
