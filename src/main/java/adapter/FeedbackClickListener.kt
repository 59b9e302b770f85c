/*
 * Handles clicks on FeedbackActivity controls, using an action code fixed when the listener is
 * built. Codes 0 and 2 do the same thing, and any code other than 0, 1 or 2 goes back. Code 1
 * posts a send-feedback event and logs the chosen issue's label. It then builds a FeedbackReport
 * from the activity's stage key, typed text and config, emails the report to the configured
 * address and finishes the activity.
 */
package adapter

import app.logging.AnalyticsEvent
import app.logging.EventParam
import android.content.res.Configuration
import android.text.Html
import android.view.View
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import events.EventBus
import mail.EmailComposer
import app.util3.Log2 as Tracker
import java.util.Locale

class FeedbackClickListener(
    val activity: FeedbackActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.themeHelper.performClick()
                activity.onSectionSelected()
            }
            1 -> {
                EventBus.post(FeedbackEvents.sendFeedbackClick)
                activity.themeHelper.performClick()
                // A stageKey of -1 means no issue is chosen, so nothing is logged; the report then
                // gets -1 too and leaves out its initials.
                if (activity.stageKey != -1) {
                    // The label is read through an English configuration, so the logged value is
                    // the same in any app language.
                    val english = Locale.ENGLISH
                    val configuration = Configuration(activity.resources.configuration)
                    configuration.setLocale(english)
                    val context = activity.createConfigurationContext(configuration)
                    val label = Html.fromHtml(context.getString(activity.stageKey), 0).toString()
                    Tracker.logEvent(AnalyticsEvent("RatingSendFeedbackClick", EventParam("issue", label)))
                }
                val report = FeedbackReport(
                    activity,
                    activity.stageKey,
                    activity.selectedText,
                    activity.config.tags,
                    activity.config.requestCode,
                )
                val recipient = activity.config.email
                val version = report.versionName
                // The subject is appName-versionName, so "Notes" at version "2.1" gives
                // "Notes-2.1".
                val subject = "${report.appName}-$version"
                val body = report.buildReport()
                EmailComposer.sendEmail(activity, recipient, subject, body)
                activity.finish()
            }
            2 -> {
                activity.themeHelper.performClick()
                activity.onSectionSelected()
            }
            else -> {
                activity.themeHelper.performClick()
                activity.onBackPressed()
            }
        }
    }
}
