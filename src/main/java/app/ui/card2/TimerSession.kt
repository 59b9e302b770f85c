/*
 * Installs the tap and long-press handlers for a stepper control on a pointer input scope. The
 * handlers share two refs: the running tick Job, written by the long-press launcher and cancelled
 * by the press collector, and the current Press, which each release refers to. A plain tap ticks
 * once with false, while a long press ticks repeatedly with true.
 */
package app.ui.card2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TimerSession(
  private val pointerInputScope: PointerInputScope,
  private val activeState: Boolean,
  private val activateIcon: () -> Unit,
  private val onTick: (Boolean) -> Unit,
  private val tickInterval: Long,
  private val interactionSource: MutableInteractionSource
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val timerJob: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>()
    val updatedJob: Ref.ObjectRef<PressInteraction.Press> = Ref.ObjectRef<PressInteraction.Press>()
    // Seeded so that a Release emitted before any press is recorded, as when inactive, still has a
    // Press to pair with.
    updatedJob.element = PressInteraction.Press(Offset.Zero)

    // A long press repeats ticks until the press is released
    pointerInputScope.detectTapGestures(
      onLongPress = TimerJobLauncher(
        scope, timerJob, tickInterval, interactionSource, onTick, activeState, updatedJob, activateIcon
      ),
      onPress = TimerStateCollector(interactionSource, activeState, timerJob, updatedJob),
      onTap = {
        if (activeState) {
          onTick(false)
        }
      }
    )
  }

}
