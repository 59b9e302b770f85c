/*
 * Sets up keyboard-aware bottom spacing on API 30 and later, only for screens whose aspect ratio
 * is at least the double ratio. After a short delay it reads the window height and registers an
 * insets listener that writes a target offset into a shared float holder. It then gives
 * trackImeAnimation getters for the current and target offsets, a setter for intermediate values
 * and a final callback that applies the target.
 */
package mood

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.insets.trackImeAnimation
import app.screen.ScreenAspectRatio
import app.screen.ScreenState
import app.util.AppUtils
import app.view.doOnApplyWindowInsets
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class BottomInsetsCoroutine(
    private val screenState: ScreenState,
    private val view: View,
    private val minOffset: Dp,
    private val bottomOffset: MutableState<Dp>
) {
    suspend fun invoke() {
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        if (screenState.aspectRatio < ScreenAspectRatio.DOUBLE_RATIO) {
            return
        }
        delay(10)
        val context = view.context
        val screenHeight = AppUtils.getWindowInfo(context).size.height
        // The listener writes this holder, and the getter and the final callback read it. It
        // starts at 0.
        val offsetRef = Ref.FloatRef()
        offsetRef.element = 0.dp.value
        view.doOnApplyWindowInsets(ImeOffsetListener(screenHeight, view, offsetRef, minOffset))
        trackImeAnimation(
            view,
            { bottomOffset.value.value },
            FloatRefGetter(offsetRef, 0),
            { offset: Float -> bottomOffset.value = offset.dp },
            { bottomOffset.value = offsetRef.element.dp }
        )
    }
}
