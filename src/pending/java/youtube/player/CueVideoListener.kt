package youtube.player

import Qb.i_2
import Qb.m_2
import android.view.View

class CueVideoListener(
    private val videoId: String,
    private val playerView: m_2,
    private val onReady: (Mb.e_2) -> Unit,
) : Nb.a_2() {
    /**
     * Cues from offset 0, reveals the hidden view, then reports ready.
     */
    override fun c(youTubePlayer: Mb.e_2) {
        val p = youTubePlayer as i_2
        p.a(videoId, 0f)
        playerView.visibility = View.VISIBLE
        onReady(p)
    }
}
