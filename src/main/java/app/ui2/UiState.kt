/*
 * Holds everything the timer screen renders together: progress, title, two animated time readouts,
 * the next-phase tip, the sound alert setting and speech support.
 */
package app.ui2

import androidx.compose.runtime.Immutable
import app.text.UiText
import app.finish.SoundAlerts
import app.ui5.AnimatedNumberInfo

@Immutable
data class UiState(
    val progressInfo: ProgressInfo, val titleText: String,
    val remainingTimeData: AnimatedNumberInfo, val timeData: AnimatedNumberInfo,
    val nextPhaseTip: UiText?,
    val soundAlerts: SoundAlerts,
    val ttsSupported: Boolean,
)
