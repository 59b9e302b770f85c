package app.video.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import youtube.player.YouTubePlayerContent

/** Plays the state's YouTube video across the screen's width; onVideoInitialized runs once the player is ready. */
@Composable
fun VideoPlayer(state: VideoState, onVideoInitialized: () -> Unit) {
    state.videoId?.let { videoId ->
        YouTubePlayerContent(videoId, onVideoInitialized, Modifier.fillMaxWidth())
    }
}
