/*
 * Defines the parcelable destinations of the settings screens, so a destination can be saved in a
 * bundle; only SoundEffects carries data, a SoundEffectType.
 */
package com.zenrolio.interval.timer.feature.settings.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.sounds.SoundEffectType

sealed interface ChildScreen : Parcelable {

    @Parcelize
    data object Settings : ChildScreen

    @Parcelize
    data object Sound : ChildScreen

    @Parcelize
    data class SoundEffects(val type: SoundEffectType) : ChildScreen

    @Parcelize
    data object Colors : ChildScreen
}
