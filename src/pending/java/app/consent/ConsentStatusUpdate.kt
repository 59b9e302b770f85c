/*
 * Runs when the consent status update succeeds: logs the time since timeMillis with the repeat
 * count, cancels every pending task on the handler, and reports REQUIRED when the status value is
 * 2, otherwise NOT_REQUIRED. The second result argument is the timed-out flag, true if
 * ConsentTimeoutTask2 already fired with the same ref.
 */
package app.consent

import android.os.Handler
import app.analytics.AnalyticsEvent
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.analytics.EventParam
import app.time.Durations
import app.time.TimeMark
import app.util3.Log2
import kotlin.jvm.internal.Ref

class ConsentStatusUpdate(
    private val timeMillis: Long,
    private val manager: ConsentManager,
    private val handler: Handler,
    private val timedOutRef: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        Log2.logEvent(
            AnalyticsEvent(
                "GoogleConsentStatusUpdate",
                EventParam(
                    "timeRange",
                    DurationFormatter.format(
                        Durations.toMillis(TimeMark.elapsedNow(timeMillis)),
                        DurationRange::class.java,
                    ),
                ),
                EventParam("type", manager.settings.getConsentRepeatCount().toString()),
            ),
        )
        handler.removeCallbacksAndMessages(null)
        if (manager.consentInformation.getConsentStatus() == 2) {
            manager.listener.onConsentResult(FlowResult.REQUIRED, timedOutRef.element)
        } else {
            manager.listener.onConsentResult(FlowResult.NOT_REQUIRED, timedOutRef.element)
        }
    }
}
