/*
 * Composable lambda that draws the track for the given slider positions, reading the active range
 * from its snapshot holder and passing colors and enabled through.
 */
package app.ui5

import functions.Lambda3
import ranges.ValueRange
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.SnapshotHolder

class SliderRangeContent(
    val colors: SliderColors,
    val enabled: Boolean,
) : Lambda3 {
    override fun invoke(slots: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sliderPositions = slots as SliderPositions
        val composer = composerArg as Composer
        val changedSlots = (changedArg as Number).toInt()
        // If the caller left the positions bits (6) at 0 the composer is asked; the body is
        // skipped when the masked flags equal 18, e.g. unchanged 2 plus the caller's bit 16.
        if (((changedSlots and 6).let { mask ->
                if (mask == 0) {
                    val positionsChanged = (composer as ComposerImpl).changed(sliderPositions)
                    changedSlots or (if (positionsChanged) 4 else 2)
                } else changedSlots
            } and 19) == 18 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ComposerKeys.invocation
            val activeRange = (sliderPositions.activeRange as SnapshotHolder).getValue() as ValueRange
            val enabled = this.enabled
            SliderThumbs.drawTrack(activeRange, null, colors, enabled, composer, 24576)
        }
        return Unit
    }
}
