/*
 * Inset callback that keeps the view's left, top and right padding and sets its bottom padding to
 * the navigation bar inset, so content clears that bar.
 */
package app.startup

import android.view.View
import androidx.core.view.WindowInsetsCompat
import windowinsets.InitialPadding

class InsetsPaddingListener : Function3<View, WindowInsetsCompat, InitialPadding, Unit> {
    override fun invoke(v: View, insets: WindowInsetsCompat, initialState: InitialPadding) {
        v.setPadding(
            v.paddingLeft, v.paddingTop, v.paddingRight,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
    }
}
