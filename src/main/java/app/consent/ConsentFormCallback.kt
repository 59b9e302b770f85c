/*
 * Handles the three outcomes of a consent request as one function object chosen by kind: 0 takes a
 * loaded ConsentForm, 1 a form load error, and any other value a consent status error. Each
 * outcome logs an analytics event tagged with the repeat count, then updates the shared
 * ConsentManager state.
 */
package app.consent

import android.os.SystemClock
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.logging.AnalyticsEvent
import app.logging.EventParam
import app.util3.Log2
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormCallback(
    private val manager: ConsentManager,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind and argument type disagree, and the time range needs
                // startTime, which only requestConsentInfo sets, so a load before a request
                // throws.
                val it = p1 as ConsentForm
                Log2.logEvent(
                    AnalyticsEvent(
                        "GoogleConsentFormLoad",
                        EventParam(
                            "timeRange",
                            DurationFormatter.format(
                                SystemClock.elapsedRealtime() - manager.startTime!!,
                                DurationRange::class.java,
                            ),
                        ),
                        EventParam("type", manager.settings.getConsentRepeatCount().toString()),
                    ),
                )
                manager.form = it
                // Without skipDelay the pending timeout is cancelled and the form is shown at
                // once; with it, the stored form waits for the next resume.
                if (!manager.skipDelay) {
                    manager.handler.removeCallbacksAndMessages(null)
                    manager.showForm("before")
                }
            }
            1 -> {
                val it = p1 as FormError
                Log2.logEvent(
                    AnalyticsEvent(
                        "GoogleConsentFormError",
                        EventParam("type", manager.settings.getConsentRepeatCount().toString()),
                    ),
                )
                // Both failure kinds cancel the timeout, report FAILED_TO_LOAD and register a
                // network callback; only the event name differs.
                manager.handler.removeCallbacksAndMessages(null)
                manager.listener.onConsentResult(FlowResult.FAILED_TO_LOAD, manager.skipDelay)
                manager.registerNetworkCallback()
            }
            else -> {
                val it = p1 as FormError
                Log2.logEvent(
                    AnalyticsEvent(
                        "GoogleConsentStatusError",
                        EventParam("type", manager.settings.getConsentRepeatCount().toString()),
                    ),
                )
                manager.handler.removeCallbacksAndMessages(null)
                manager.listener.onConsentResult(FlowResult.FAILED_TO_LOAD, manager.skipDelay)
                manager.registerNetworkCallback()
            }
        }
    }
}
