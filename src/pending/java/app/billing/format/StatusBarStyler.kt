/*
 * Decides from scroll position whether the status bar area of a view is uncovered, and reports
 * through brightnessChannel, read as brightnessFlow, whether that area looks light. Scroll events
 * at or under scrollThreshold post to a conflated trigger channel, which init debounces into
 * background probes, while scrolling past it sends isLightStatusBar directly.
 */
package app.billing.format

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

@OptIn(FlowPreview::class)
class StatusBarStyler(view: View, viewLifecycleOwner: LifecycleOwner) {
    var isShown: Boolean
    val statusBarHeight: Int
    val view: View
    val brightnessChannel: Channel<Boolean>
    val isLightStatusBar: Boolean
    var scrollThreshold: Int = 0
    /**
     * The comparison uses scrollThreshold, not statusBarHeight. A null y re-probes only while
     * shown. With the default threshold of 0, y = 0 counts as shown and y = 1 as hidden.
     */
    fun onScrollChanged(y : Int?){
        val sbHeight = scrollThreshold
        val trigger = triggerChannel
        if (y == null) {
            if (isShown){
                trigger.trySend(Unit)
            }
        }
        else if (y<=sbHeight){
            isShown = true
            trigger.trySend(Unit)
        }
        else{
            isShown = false
            brightnessChannel.trySend(isLightStatusBar)
        }
    }
    val triggerChannel: Channel<Unit>
    val brightnessFlow: Flow<Boolean>
    init{
        this.view = view
        val identifier = view.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        this.statusBarHeight = view.context.resources.getDimensionPixelSize(identifier)
        // On API 34 and later the light-status-bar bit is read from the view's own insets
        // controller. A missing controller gives false on either branch.
        val v = if (Build.VERSION.SDK_INT >= 34) {
            ((view.windowInsetsController?.systemBarsAppearance ?: 0)
                and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0
        }
        else{
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars == true
        }
        this.isLightStatusBar = v
        // Conflated, so a burst of scroll events leaves at most one pending trigger.
        this.triggerChannel = Channel(Channel.CONFLATED)
        this.brightnessChannel = Channel(Channel.BUFFERED)
        this.brightnessFlow = brightnessChannel.receiveAsFlow()
        // Starts true, so a null scroll event before any real position still triggers a probe.
        this.isShown = true
        val triggers = triggerChannel.receiveAsFlow().conflate()
        // Collection stops with the lifecycle scope. Debounce drops triggers that arrive closer
        // together than its interval.
        triggers
            .debounce(G.H_2(19))
            .onEach {
                withContext(Dispatchers.Default) {
                    probeBrightness()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Draws [view] at half scale into a bitmap covering the top [height] pixels. */
    internal suspend fun captureViewBitmap(vw: View, height: Int): Bitmap? {
        // Example: a 1080-pixel-wide view and height 96 give a 540 by 48 bitmap. A width or height
        // under 2 makes one side 0 and returns null, so the probe sends nothing.
        val width = vw.width / 2
        val scaledHeight = height / 2
        if (width > 0 && scaledHeight > 0) {
            val bitmap = Bitmap.createBitmap(width, scaledHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(0.5f, 0.5f)
            // Drawing runs on the main thread, while the probe calls in from Dispatchers.Default.
            withContext(Dispatchers.Main) {
                vw.draw(canvas)
            }
            return bitmap
        }
        return null
    }
}
