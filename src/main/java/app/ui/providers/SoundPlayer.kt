package app.ui.providers

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Plays a short sound (a preview of a chosen ringtone or sound effect). */
interface SoundPlayer {
    fun play(uri: Uri)
}

/** Plays through MediaPlayer on the composition's scope; a new sound replaces the one playing. */
class DefaultSoundPlayer(private val scope: CoroutineScope, private val context: Context) : SoundPlayer {
    private var player: MediaPlayer? = null

    override fun play(uri: Uri) {
        scope.launch(Dispatchers.Main) {
            player?.release()
            player = MediaPlayer.create(context, uri)?.apply {
                setOnCompletionListener { it.release(); if (player === it) player = null }
                start()
            }
        }
    }
}

/** Previews play nothing. */
object PreviewSoundPlayer : SoundPlayer {
    override fun play(uri: Uri) {}
}
