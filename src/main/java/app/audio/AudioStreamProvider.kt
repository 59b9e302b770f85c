package app.audio

import app.settings.Settings2

/** The stored settings, read for the audio stream that sounds and speech play on. */
interface AudioStreamProvider {
    fun get(): Settings2?
}
