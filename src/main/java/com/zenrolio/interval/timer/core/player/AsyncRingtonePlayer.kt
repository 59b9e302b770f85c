/*
 * Plays sounds by posting play and stop messages to a handler on the main looper, and that handler
 * drives one lazily created MediaPlayer. play and stop can be called from any thread. A Bundle
 * carries the PlayerAudio to PlayerHandler, which either calls Playback.play or stops the player.
 * stop first drops every queued message, so plays still waiting in the queue never start after it.
 * Each sound that starts is also offered to the commands channel.
 */
package com.zenrolio.interval.timer.core.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import app.audio.AudioStreamProvider
import android.util.Log
import app.settings.Settings2
import app.settings.Sound
import app.settings.toLegacyStreamType
import kotlinx.coroutines.channels.Channel
import playback.AudioPlayer
import java.io.IOException

class AsyncRingtonePlayer(
    val context: Context,
    val audioStreamProvider: AudioStreamProvider,
) : AudioPlayer {

    /**
     * Owns the single MediaPlayer; its calls are expected to run on the handler's looper thread.
     */
    inner class Playback {

        val mediaPlayer = MediaPlayer()

        @Throws(IOException::class)
        fun play(audio: PlayerAudio) {
            assertOnThread()
            // reset returns the player to the idle state, so a new source can be set even while a
            // previous sound is still playing.
            mediaPlayer.reset()

            when (audio) {
                is PlayerAudio.Asset -> context.assets.openFd(audio.path).use {
                    // An asset sits inside the packaged file, so the offset and length pick out
                    // this sound's bytes; use closes the descriptor once setDataSource returns.
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }

                is PlayerAudio.Ringtone -> mediaPlayer.setDataSource(context, audio.uri)
            }

            // Falls back to the default stream when nothing is stored
            val preferences = audioStreamProvider.get()
            val streamType = preferences?.audioStream ?: Settings2.DEFAULT.audioStream

            // Attributes only take effect if set before prepare, so this step must stay ahead of
            // it.
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(streamType.toLegacyStreamType())
                    .build()
            )
            // prepare blocks the looper thread until the source is ready; an IOException or state
            // error propagates to PlayerHandler, whose runCatching drops it.
            mediaPlayer.prepare()
            mediaPlayer.start()

            // trySend never suspends; when the buffer is full the audio is simply not queued.
            commands.trySend(audio)
        }
    }

    /**
     * Built on first use; because it uses the main looper, Playback work runs on the main thread.
     */
    val handler = lazy { PlayerHandler(this, Looper.getMainLooper()) }
    val player = lazy { Playback() }
    val commands = Channel<PlayerAudio>(Channel.BUFFERED)

    fun assertOnThread() {
        // Only logs, with a new exception for its stack trace; execution goes on even when off the
        // expected thread.
        if (Looper.myLooper() != handler.value.looper) {
            Log.e("AsyncRingtonePlayer", "Must be on the AsyncRingtonePlayer thread!", IllegalStateException())
        }
    }

    /**
     * Shares the lock with stop, so posting a message cannot interleave with stop's removal of
     * queued messages.
     */
    @Synchronized
    fun postMessage(code: Int, audio: PlayerAudio?) {
        val message = handler.value.obtainMessage(code)
        val data = Bundle()

        if (audio != null) {
            // Stop messages carry an empty Bundle; PlayerHandler reads this key only for MSG_PLAY.
            data.putParcelable(KEY_AUDIO, audio)
        }

        message.data = data
        handler.value.sendMessage(message)
    }

    override fun play(sound: Sound) {
        postMessage(MSG_PLAY, sound.toPlayerAudio())
    }

    override fun stop() {
        // Cancel all plays first
        synchronized(this) {
            // A null token removes every pending message and callback, including queued plays not
            // yet handled.
            handler.value.removeCallbacksAndMessages(null)
        }
        postMessage(MSG_STOP, null)
    }

    companion object {
        const val MSG_PLAY = 1
        const val MSG_STOP = 2
        const val KEY_AUDIO = "KEY_AUDIO"
    }
}
