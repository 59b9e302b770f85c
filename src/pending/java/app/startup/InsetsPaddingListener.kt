package app.startup

import android.view.View
import app.view.iterators.y0_2

class InsetsPaddingListener : Function3<View, y0_2, a5.a_2, Unit> {
    override fun invoke(v: View, insets: y0_2, initialState: a5.a_2) {
        // Only the bottom padding changes; left, top and right keep their current values.
        v.setPadding(
            v.paddingLeft, v.paddingTop, v.paddingRight,
            insets.a.g(2).d
        )
    }
}
