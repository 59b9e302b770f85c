package app.settings

import com.zenrolio.interval.timer.R

/** The audio stream cues play on; id is stored in settings.pb and doubles as the picker key. */
enum class StreamType(val id: Int, val titleResId: Int) {
    MEDIA(0, R.string.settings_audio_stream_media),
    SYSTEM(1, R.string.settings_audio_stream_system),
    ALARM(2, R.string.settings_audio_stream_alarm);

    val key: Int get() = id

    companion object {
        val all: List<StreamType> get() = entries

        fun fromId(id: Int): StreamType = audioStreamFromId(id)
    }
}

/** The AudioManager stream this choice plays on. */
fun StreamType.toLegacyStreamType(): Int = when (this) {
    StreamType.MEDIA -> android.media.AudioManager.STREAM_MUSIC
    StreamType.SYSTEM -> android.media.AudioManager.STREAM_SYSTEM
    StreamType.ALARM -> android.media.AudioManager.STREAM_ALARM
}
