/*
 * Drives the app's rating-and-feedback path end to end under Robolectric. The main activity is
 * launched first, then the rating screen is taken as started, its second star and "Contact us" are
 * tapped, and the feedback screen that follows gets its text and Send. The outgoing email is read
 * back from the application shadow as a chooser whose EXTRA_INTENT holds the real message. Each
 * scenario closes at the end of its use block, so the Settings check runs on the main screen
 * alone.
 */
package app.rating

import android.content.Intent
import android.widget.EditText
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.started
import app.AppDriver.texts
import app.framesPass
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Rate the app and send feedback: the first start shows the rating screen (its own rules: the first
 * session); two stars lead to the feedback screen, whose Send hands an email with the report and the user's text to
 * the mail app. The Settings tab's "Send feedback" opens the same screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingFeedbackTest {

    @Test
    fun aLowRatingLeadsToFeedbackByEmail() {
        AppDriver.launchMain().use { main ->
            AppDriver.launchStarted(EmpowerRatingScreen::class.java).use { rating ->
                assertTrue(texts().toString(), "Enjoying the app?" in texts())
                // The star is reached by view id inside onActivity; framesPass then runs before
                // "Contact us" is looked up by its text.
                rating.onActivity { it.findViewById<android.view.View>(R.id.secondStar)!!.performClick() }
                rating.framesPass()
                click("Contact us")
                AppDriver.launchStarted(FeedbackActivity::class.java).use { feedback ->
                    feedback.onActivity { it.findViewById<EditText>(R.id.edit_text)!!.setText("The beeps are too quiet") }
                    click("Send")
                    // nextStartedActivity takes the latest start off the shadow's queue, here the
                    // chooser that Send opened.
                    val chooser = shadowOf(AppDriver.app).nextStartedActivity
                    // The chooser wraps the email intent, so its action, scheme and extras are
                    // read from this inner intent.
                    val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                    assertEquals(Intent.ACTION_SENDTO, email.action)
                    assertEquals("mailto", email.data?.scheme)
                    val report = email.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
                    // Newlines become '|' so the whole report prints on one log line.
                    println("Report: ${report.replace('\n', '|')} to ${email.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList()}")
                    // The report must hold the typed text and both markers; on failure the message
                    // shows the full report.
                    assertTrue(report, "The beeps are too quiet" in report && "[RF]" in report && "[1.0, 1]" in report)
                    assertEquals("Interval Timer-1.0", email.getStringExtra(Intent.EXTRA_SUBJECT))
                }
            }
            click("Settings"); main.framesPass()
            click("Send feedback")
            // Only the start of FeedbackActivity is checked here.
            assertTrue(FeedbackActivity::class.java.name in started())
        }
    }
}
