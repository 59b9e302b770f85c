package haptics

import app.ui.providers.HapticPerformer

/**
 * Click callback of the compiled screens in app/interval/util: plays the user's haptic click (only
 * while vibration is allowed), then runs [onClick]. [kind] is the merged lambda's case number.
 */
class HapticClick(
    private val haptics: HapticPerformer,
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback()
        onClick()
    }
}
