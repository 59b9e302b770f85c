package app.navigation

import Cc.r_2
import Cc.w_2

import O2.b_2
import O2.i_2

import S1.d_2

import android.app.Activity
import android.view.View

import ic.c_2

import jc.a_2

class NavControllerProvider(
    val activityProvider: a_2
) : c_2<i_2> {
    /**
     * activityProvider must yield an Activity; anything else fails the cast with
     * ClassCastException.
     */
    override fun get(): i_2 = findNavController(activityProvider.get() as Activity)

    companion object {
        @JvmStatic
        fun findNavController(activity: Activity): i_2 {
            val view: View = d_2.a(activity, 2131362202)
            // A null lookup result becomes IllegalStateException, so get() never returns null.
            return w_2.i(w_2.k(r_2.c(view, b_2.g), b_2.h)) as i_2?
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131362202")
        }
    }
}
