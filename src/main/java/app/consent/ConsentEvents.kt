/*
 * Builds the consent flow's three analytics events. Each turns its repeat count into a decimal
 * string parameter; only the form-show event adds a second parameter, cause, passed through
 * unchanged.
 */
package app.consent

import app.logging.AnalyticsEvent
import app.logging.EventParam

/** Analytics events of the consent flow; "type" is the consent repeat count. */
object ConsentEvents {
    /**
     * For example, a repeatCount of 2 is sent as the parameter value "2".
     */
    @JvmStatic
    fun createConsentRequestEvent(repeatCount: Int): AnalyticsEvent =
        AnalyticsEvent("GoogleConsentRequest", EventParam("type", repeatCount.toString()))

    @JvmStatic
    fun createConsentFormRequestEvent(repeatCount: Int): AnalyticsEvent =
        AnalyticsEvent("GoogleConsentFormRequest", EventParam("type", repeatCount.toString()))

    @JvmStatic
    fun createConsentFormShowEvent(repeatCount: Int, cause: String): AnalyticsEvent =
        AnalyticsEvent("GoogleConsentFormShow", EventParam("type", repeatCount.toString()), EventParam("cause", cause))
}
