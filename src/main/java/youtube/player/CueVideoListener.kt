package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as i_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView as m_2
import android.view.View

class CueVideoListener(
    private val videoId: String,
    private val playerView: m_2,
    private val onReady: (i_2) -> Unit,
) : AbstractYouTubePlayerListener() {
    /**
     * Cues from offset 0, reveals the hidden view, then reports ready.
     */
    override fun onReady(youTubePlayer: i_2) {
        val p = youTubePlayer as i_2
        p.cueVideo(videoId, 0f)
        playerView.visibility = View.VISIBLE
        this.onReady.invoke(p)
    }
}
