package app.callbacks2

import android.view.View

/** Click listeners merged by kind. Kind 7: a tap on the debug ad-status overlay hides it. */
class StatusClickListener(private val target: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> target.visibility = View.GONE
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
