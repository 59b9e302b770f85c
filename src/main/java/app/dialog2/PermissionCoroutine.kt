package app.dialog2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards to the [ActionSink]: mode 1 runs [ActionSink.emitFirst],
 * every other mode runs [ActionSink.collectResult].
 */
internal class PermissionCoroutine(
    val controller: ExactAlarmsPermissionDelegate,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        context: CoroutineScope
    ) {
        // Mode 0 and every mode other than 1 both end in collectResult, which sends DENIED to any
        // waiting request.
        when (mode) {
            0 -> {
                controller.awaitExactAlarmsResult()
            }

            1 -> {
                controller.requestExactAlarmsPermission()
            }

            else -> {
                controller.awaitExactAlarmsResult()
            }
        }
    }
}
