/*
 * Cues the given video at position zero once the player reports ready, without starting playback.
 * It then reveals the player view and hands the ready player to the supplied callback.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import android.view.View

class CueVideoListener(
    private val videoId: String,
    private val playerView: YouTubePlayerView,
    private val onReady: (YouTubePlayer) -> Unit,
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0f)
        playerView.visibility = View.VISIBLE
        this.onReady.invoke(youTubePlayer)
    }
}
