package preview

import app.settings.UserColor
import app.ui5.AnimatedNumberInfo
import kotlin.time.Duration

/**
 * The colours screen's state (ColorsSettingsViewModel.uiState): the picked work and rest colours
 * and the looping preview countdown (its progress 0..1, its length and the clock text).
 */
data class WeightState(
    val workColor: UserColor,
    val restColor: UserColor,
    val progress: Float,
    val newValue: Duration,
    val animatedInfo: AnimatedNumberInfo,
)
