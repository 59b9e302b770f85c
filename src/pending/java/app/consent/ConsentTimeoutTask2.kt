/*
 * Runs on timeout: sets the shared flag, then reports TIMEOUT to the listener.
 */
package app.consent

import kotlin.jvm.internal.Ref

class ConsentTimeoutTask2(
    private val completed: Ref.BooleanRef,
    private val manager: ConsentManager,
) : Runnable {
    override fun run() {
        completed.element = true
        manager.listener.onConsentResult(FlowResult.TIMEOUT, false)
    }
}
