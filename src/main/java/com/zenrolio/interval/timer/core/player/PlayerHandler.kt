/*
 * Runs on the looper it is given and turns MSG_PLAY and MSG_STOP messages into calls on the
 * player's Playback.
 */
package com.zenrolio.interval.timer.core.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer.Companion.KEY_AUDIO
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer.Companion.MSG_PLAY
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer.Companion.MSG_STOP
import androidx.core.os.BundleCompat

class PlayerHandler(
    val player: AsyncRingtonePlayer,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        val playback = player.player

        when (msg.what) {
            MSG_PLAY -> {
                // Message.getData creates an empty Bundle when none was set, so this is not null.
                val params = msg.data!!
                val audio = BundleCompat.getParcelable(params, KEY_AUDIO, PlayerAudio::class.java)

                // A missing or unreadable audio is skipped; any failure while playing is caught
                // and dropped.
                if (audio != null) {
                    runCatching { playback.value.play(audio) }
                }
            }

            MSG_STOP -> {
                // Reading value creates the Playback and its MediaPlayer if no play has run yet.
                val value = playback.value
                player.assertOnThread()
                value.mediaPlayer.stop()
            }
        }
    }
}
