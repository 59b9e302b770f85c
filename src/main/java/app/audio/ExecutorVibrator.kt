/*
 * Moves haptic requests off the caller's thread onto a single-lane executor backed by the IO
 * dispatcher. From there they go to the Vibrator wrapper that HapticsFactory picked for the
 * device's SDK level.
 */
package app.audio

import android.content.Context
import app.time2.AppDispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

class ExecutorVibrator(context: Context, dispatchers: AppDispatchers) : HapticPlayer {

    /**
     * A parallelism of one means a cancel and a vibrate never run at the same time on different
     * threads.
     */
    private val executor = dispatchers.io.limitedParallelism(1).asExecutor()
    private val vibratorImpl = HapticsFactory(context)

    override fun cancel() {
        executor.executeSafely {
            vibratorImpl.vibratorImpl.vibrator.cancel()
        }
    }

    override fun vibrate(effect: HapticType) {
        executor.executeSafely {
            vibratorImpl.vibratorImpl.vibrate(effect)
        }
    }

    companion object {
        // Submission failures (e.g. a rejected task) are swallowed.
        fun Executor.executeSafely(function: () -> Unit) {
            // runCatching covers only the submission; an exception thrown later inside the task is
            // not caught here.
            runCatching {
                execute { function() }
            }
        }
    }
}
