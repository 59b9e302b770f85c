package mood

import android.os.Build
import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import app.screen.ScreenAspectRatio
import kotlin.jvm.internal.Ref
import screen.ScreenConfig

/**
 * The save button's bottom padding in this window: [minPadding], raised on tall screens (API 30
 * and up, aspect ratio 18:9 or more) so that the button clears the keyboard and the navigation bar
 * as the view's current insets place them (ImeOffsetListener's rule). Without insets yet, or on
 * other screens, [minPadding].
 */
fun ScreenConfig.navigationBarPadding(view: View, minPadding: Dp): Dp {
    if (Build.VERSION.SDK_INT < 30 || aspectRatio.value < ScreenAspectRatio.DOUBLE_RATIO) return minPadding
    val insets = ViewCompat.getRootWindowInsets(view) ?: return minPadding
    val offset = Ref.FloatRef().apply { element = minPadding.value }
    ImeOffsetListener(view.rootView.height, view, offset, minPadding).invoke(view, insets, Unit)
    return offset.element.dp
}
