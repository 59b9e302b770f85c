/*
 * Calls onTick with true, then waits tickInterval milliseconds, repeating until the coroutine is
 * cancelled; returns at once if runOnFirstTick is false.
 */
package app.ui.card2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TickLoop(
  private val runOnFirstTick: Boolean,
  private val tickInterval: Long,
  private val onTick: (
    Boolean
  ) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    while (runOnFirstTick) {
      onTick.invoke(true)
      delay(tickInterval)
    }
  }
}
