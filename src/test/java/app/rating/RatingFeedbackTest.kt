package app.rating

import app.AppDriver
import app.AppDriver.click
import app.AppDriver.started
import app.AppDriver.texts
import app.onboarding.framesPass
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingFeedbackTest {

    @Test
    fun aLowRatingLeadsToFeedbackByEmail() {
        AppDriver.launchMain().use { main ->
            AppDriver.launchStarted(EmpowerRatingScreen::class.java).use { rating ->
                rating.framesPass()
                println("Rating: ${texts()}")
                rating.onActivity { it.findViewById<android.view.View>(com.zenrolio.interval.timer.R.id.secondStar)!!.performClick() }
                rating.framesPass()
                println("Rated 2: ${texts()}")
                click("Contact us"); rating.framesPass()
                println("Started after: ${started()}")
            }
        }
    }
}
