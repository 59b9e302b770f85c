package app.timer.control

import app.analytics2.ParamsBuilder

/**
 * The parameter blocks of the quit dialog's click events (kind 3: Cancel, 4: Quit). They add no
 * parameters, as QuitDialog's own events for the same clicks do.
 */
internal class TypedEventAction(
    @Suppress("UNUSED_PARAMETER") controller: TimerController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) = Unit
}
