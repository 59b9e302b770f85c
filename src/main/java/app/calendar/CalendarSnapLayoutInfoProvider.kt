package app.calendar

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider

/**
 * The month calendar's paged snapping: [base]'s snap positions, with no approach before the snap,
 * so a fling moves one month at most.
 */
class CalendarSnapLayoutInfoProvider(private val base: SnapLayoutInfoProvider) : SnapLayoutInfoProvider by base {
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float = 0f
}
