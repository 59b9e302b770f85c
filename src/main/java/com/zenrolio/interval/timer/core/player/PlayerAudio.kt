/*
 * A sound to play, either an asset path or a ringtone Uri, made Parcelable so it can travel in a
 * handler message Bundle.
 */
package com.zenrolio.interval.timer.core.player

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PlayerAudio : Parcelable {

    @Parcelize
    data class Asset(
        val path: String,
    ) : PlayerAudio

    @Parcelize
    data class Ringtone(
        val uri: Uri,
    ) : PlayerAudio
}
