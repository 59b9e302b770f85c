/*
 * Handles each press while active: it records and emits a Press, then waits until the pointer is
 * released or the gesture is cancelled. It then emits the matching Release and cancels and clears
 * any tick job a long press started. When inactive it returns at once and emits nothing.
 */
package app.ui.card2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class TimerStateCollector(
  private val interactionSource: MutableInteractionSource,
  private val runOnFirstTick: Boolean,
  private val currentTimerJob: Ref.ObjectRef<Job?>,
  private val timerJob: Ref.ObjectRef<PressInteraction.Press>
) : suspend (PressGestureScope, Offset) -> Unit {

  override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
    if (!runOnFirstTick) return

    val press = PressInteraction.Press(offset)
    timerJob.element = press
    interactionSource.emit(press)

    scope.tryAwaitRelease()
    interactionSource.emit(PressInteraction.Release(timerJob.element))

    // Stops the repeating ticks started by a long press
    currentTimerJob.element?.cancel()
    currentTimerJob.element = null
  }
}
