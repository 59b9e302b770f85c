package app.startup

import android.view.View
import androidx.core.view.WindowInsetsCompat as y0_2
import windowinsets.InitialPadding

class InsetsPaddingListener : Function3<View, y0_2, InitialPadding, Unit> {
    override fun invoke(v: View, insets: y0_2, initialState: InitialPadding) {
        // Only the bottom padding changes; left, top and right keep their current values.
        v.setPadding(
            v.paddingLeft, v.paddingTop, v.paddingRight,
            insets.getInsets(y0_2.Type.navigationBars()).bottom
        )
    }
}
