/*
 * Works out how far content must sit above the on-screen keyboard each time window insets change,
 * and stores the result in dp in a shared float holder. The keyboard inset is converted to whole
 * dp and the minimum offset is added. The free gap already below the view is then subtracted.
 */
package mood

import android.content.res.Resources
import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.util.TypedValueCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ImeOffsetListener(
    private val screenHeight: Int,
    private val view: View,
    private val offsetRef: Ref.FloatRef,
    private val minOffset: Dp
) : Function3<View, WindowInsetsCompat, Any, Unit> {
    override fun invoke(
        target: View,
        insets: WindowInsetsCompat,
        initialState: Any
    ) {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // While the keyboard is shown, the navigation bar inset is subtracted from the keyboard
        // inset.
        val imeBottom = if (imeVisible) {
            Insets.subtract(insets.getInsets(WindowInsetsCompat.Type.ime()), navigationBars).bottom
        } else {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        }
        // Space between the bottom of the view and the top of the navigation bar.
        val gap = screenHeight - view.height - navigationBars.bottom
        val offset = TypedValueCompat.pxToDp(imeBottom.toFloat(), Resources.getSystem().displayMetrics).roundToInt().dp +
            minOffset -
            TypedValueCompat.pxToDp(gap.toFloat(), Resources.getSystem().displayMetrics).roundToInt().dp
        // Example: keyboard 300dp, minOffset 16dp and gap 100dp give 216dp. A gap larger than the
        // keyboard still gives at least minOffset.
        offsetRef.element = offset.coerceAtLeast(minOffset).value
    }
}
