/*
 * Handles a long press: when active, it activates the icon and launches a TickLoop in the given
 * scope. The Job is stored in the shared ref so the press handler can cancel it on release. When
 * that job completes or is cancelled, a Release for the currently stored Press is emitted to the
 * interaction source.
 */
package app.ui.card2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimerJobLauncher(
  private val scope: CoroutineScope,
  private val currentTimerJob: Ref.ObjectRef<Job?>,
  private val tickInterval: Long,
  private val interactionSource: MutableInteractionSource,
  private val onTick: (Boolean) -> Unit,
  private val activeState: Boolean,
  private val updatedJob: Ref.ObjectRef<PressInteraction.Press>,
  private val activateIcon: () -> Unit
) : (Offset) -> Unit {

  override fun invoke(offset: Offset) {
    if (activeState) {
      activateIcon()
    }

    val launch = scope.launch(
      block = TickLoop(
        runOnFirstTick = activeState,
        tickInterval = tickInterval,
        onTick = onTick
      )
    )
    currentTimerJob.element = launch

    // tryEmit is used because a completion handler cannot suspend.
    launch.invokeOnCompletion {
      interactionSource.tryEmit(PressInteraction.Release(updatedJob.element))
    }
  }
}
