package youtube.player

import A.J_2
import Qb.m_2
import a7.k
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Takes two copies of the same player, holder, activity and window state. b uses the first set and
 * a the second, so exit undoes enter only while both refer to the same objects.
 */
class FullscreenListener(
    private val onEnterFullscreen: (Boolean) -> Unit,
    private val playerView: m_2,
    private val fullscreenContainer: FrameLayout,
    private val activity: Activity?,
    private val windowState: k,
    private val onExitFullscreen: (Boolean) -> Unit,
    private val fullscreenPlayerView: m_2,
    private val fullscreenHolder: FrameLayout,
    private val hostActivity: Activity?,
    private val sharedWindowState: k,
    private val originalOrientation: Int,
) : Nb.b_2 {
    /**
     * Undoes b: shows the inline player, empties and detaches the holder, then restores the bars
     * and the orientation.
     */
    override fun a() {
        onExitFullscreen(false)
        fullscreenPlayerView.visibility = View.VISIBLE
        fullscreenHolder.removeAllViews()
        fullscreenHolder.visibility = View.GONE
        (hostActivity?.let { it.window.decorView } as? ViewGroup)?.removeView(fullscreenHolder)

        // restore previous system bars
        (sharedWindowState as a7.a_2).let { ws ->
            ws.b?.a?.a0(1)
            ws.d(
                true,
            )
        }
        // Reset the requested orientation to the original orientation
        hostActivity?.requestedOrientation = originalOrientation
    }

    /**
     * Must alternate with a. A second call would add a container that already has a parent, which
     * ViewGroup.addView rejects.
     */
    override fun b(
        fullscreenView: View,
        exitFullscreen: J_2,
    ) {
        onEnterFullscreen(true)
        playerView.visibility = View.GONE

        // add the fullscreen view to the FrameLayout container
        fullscreenContainer.addView(fullscreenView)
        fullscreenContainer.visibility = View.VISIBLE

        // find Activity's root view and add the fullscreen container to it
        (activity?.let { it.window.decorView } as? ViewGroup)?.addView(fullscreenContainer)
        (windowState as a7.a_2).apply {
            // Adjust system bars for fullscreen
            b?.a?.a0(2)

            d(
                false,
            )
        }

        // Set the requested orientation to landscape
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}
