/*
 * Plays one click vibration on the executor. Any exception is swallowed by runCatching, so a
 * failing vibrator does not escape the task.
 */
package app.haptics

internal class HapticVibrationTask(
    private val owner: VibrationManager,
    private val effectClass: Class<*>,
) : Runnable {
    override fun run() {
        runCatching {
            val wrapper: VibratorWrapper = owner.wrapper
            val vibrator = wrapper.vibrator
            if (wrapper.enabled) {
                if (vibrator != null) {
                    // Cancelling first cuts off any vibration still running, so rapid clicks
                    // restart the pulse instead of stacking.
                    vibrator.cancel()
                }
                if (vibrator != null) {
                    with(wrapper) {
                        vibrate(vibrator, effectClass)
                    }
                }
            }
        }
    }
}
