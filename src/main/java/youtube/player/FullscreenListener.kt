/*
 * Swaps the embedded player for the library's fullscreen view and back again. Entering hides the
 * player view and puts the fullscreen view in a container attached to the activity's decor view.
 * It also hides the system bars and requests sensor landscape. Exiting reverses each step and
 * restores the orientation captured at construction. The enter and exit sides each take their own
 * view, container, activity, controller and callback, so callers pass the same objects to both for
 * the steps to undo each other.
 */
package youtube.player

import com.google.accompanist.systemuicontroller.SystemUiController as k
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FullscreenListener(
    private val onEnterFullscreen: (Boolean) -> Unit,
    private val playerView: YouTubePlayerView,
    private val fullscreenContainer: FrameLayout,
    private val activity: Activity?,
    private val windowState: k,
    private val onExitFullscreen: (Boolean) -> Unit,
    private val fullscreenPlayerView: YouTubePlayerView,
    private val fullscreenHolder: FrameLayout,
    private val hostActivity: Activity?,
    private val sharedWindowState: k,
    private val originalOrientation: Int,
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {
    override fun onExitFullscreen() {
        // This is the same callback that entering calls with true, so with false a caller can
        // track the fullscreen state.
        onExitFullscreen(false)
        fullscreenPlayerView.visibility = View.VISIBLE
        // The holder is cleared before it is detached. A view that still has a parent cannot be
        // added to another container, so the fullscreen view is free again for the next entry.
        fullscreenHolder.removeAllViews()
        fullscreenHolder.visibility = View.GONE
        (hostActivity?.let { it.window.decorView } as? ViewGroup)?.removeView(fullscreenHolder)

        // restore previous system bars
        sharedWindowState.let { ws ->
            ws.systemBarsBehavior = 1
            ws.isSystemBarsVisible = (
                true
            )
        }
        // Reset the requested orientation to the original orientation
        hostActivity?.requestedOrientation = originalOrientation
    }

    override fun onEnterFullscreen(
        fullscreenView: View,
        exitFullscreen: () -> Unit,
    ) {
        onEnterFullscreen(true)
        playerView.visibility = View.GONE

        // add the fullscreen view to the FrameLayout container
        fullscreenContainer.addView(fullscreenView)
        fullscreenContainer.visibility = View.VISIBLE

        // find Activity's root view and add the fullscreen container to it
        (activity?.let { it.window.decorView } as? ViewGroup)?.addView(fullscreenContainer)
        windowState.apply {
            // Adjust system bars for fullscreen
            systemBarsBehavior = 2

            isSystemBarsVisible = (
                false
            )
        }

        // Set the requested orientation to landscape
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}
