package playback

import app.settings.Sound

/** Plays one sound effect or ringtone at a time. */
interface AudioPlayer {
    fun play(sound: Sound)

    fun stop()
}
