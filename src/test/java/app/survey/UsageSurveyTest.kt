package app.survey

import android.view.View
import androidx.lifecycle.Lifecycle
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.texts
import app.base.AppContext
import app.debugmenu.launchCounter
import app.framesPass
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import survey.SurveyStorage

/**
 * The usage survey: at the seventh launch (the config's first showing) the start offers it
 * (StartupViewModel.checkStartupPromotions -> MainActivity's survey launcher -> SurveyActivity, registered in the manifest); the answers sent are stored
 * in SurveyStorage as a completed survey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsageSurveyTest {

    @Test
    fun theSeventhLaunchOffersTheSurveyAndKeepsTheAnswer() {
        val counter = AppContext.getInstance().launchCounter!!
        repeat(7 - counter.getLaunchCount()) { counter.onLaunch() }
        AppDriver.launchMain().use { main ->
            // The first start shows the rating screen; once it was seen, the next return to the main screen offers the survey.
            AppDriver.launchStarted(EmpowerRatingScreen::class.java).close()
            main.moveToState(Lifecycle.State.STARTED)
            main.moveToState(Lifecycle.State.RESUMED)
            repeat(6) { AppDriver.settle() }   // the startup checks read the stored settings more than once
            AppDriver.launchStarted(SurveyActivity::class.java).use { survey ->
                println("Survey: ${texts()}")
                assertTrue(texts().toString(), "What do you use Interval Timer for?" in texts())
                survey.onActivity { activity ->   // a check box: AppDriver.click takes clickable texts only
                    val boxes = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Strength training", View.FIND_VIEWS_WITH_TEXT) }
                    boxes.single().performClick()
                }
                click("Continue")
                survey.onActivity { activity ->
                    assertTrue(activity.isFinishing)
                    val result = SurveyStorage(activity, activity.config).result
                    assertEquals(SurveyResult.Completed(1, setOf("strength_training")), result)
                }
            }
        }
    }
}
