/*
 * Handles the survey's buttons by action code: 0 logs a SurveySend event per selected response,
 * marks the survey completed and saves the response keys; 1 logs SurveyPostpone; any other code
 * logs SurveyClose. Every path first notifies showController and ends by finishing the activity.
 * Event names carry config.eventPrefix.
 */
package app.survey

import app.util3.Log2
import android.view.View
import com.zenrolio.foundation.android.userinteraction.survey.Response
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity

internal class SurveyButtonListener(
    private val activity: SurveyActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.showController.onButtonClick()

                // Log each selected response as its own event.
                val selectedResponses =
                    activity.responseBinder.responses.map(Response::key)
                // With no selection no send event is logged, yet the survey is still marked
                // completed.
                for (key in selectedResponses) {
                    Log2.logEvent(
                        Log2.createEvent(
                            "${activity.config.eventPrefix}SurveySend"
                        ) { putParam("response", key) }
                    )
                }
                activity.storage.surveyCompleted = true

                // toSet() drops duplicate keys before they are stored.
                activity.storage.saveResponseKeys(selectedResponses.toSet())

                // Finishes only after both storage writes.
                activity.finish()
            }
            1 -> {
                activity.showController.onButtonClick()
                val event = "${activity.config.eventPrefix}SurveyPostpone"
                Log2.logEventNamed(event)
                activity.finish()
            }
            else -> {
                activity.showController.onButtonClick()
                val event = "${activity.config.eventPrefix}SurveyClose"
                Log2.logEventNamed(event)
                activity.finish()
            }
        }
    }
}
