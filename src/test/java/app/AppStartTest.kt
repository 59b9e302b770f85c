package app

import android.graphics.Bitmap
import android.graphics.Canvas
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.started
import app.AppDriver.texts
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README: "Start"): the manifest's TimerApplication, then the launcher MainActivity, as Android starts
 * them. Prints the texts on screen, writes target/start.png, changes to the Workouts tab and opens the featured ABS
 * workout's preview, which system Back leaves for the Workouts tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsOnTheTimerTabOpensOnboardingChangesTabAndOpensAFeaturedWorkout() {
        AppDriver.launchMain().use { scenario ->
            scenario.onActivity { activity ->
                val onFirstRun = started()
                println("Started over the tabs: $onFirstRun")
                assertTrue(onFirstRun.toString(), OnboardingActivity::class.java.name in onFirstRun)
                val texts = texts()
                println("Texts on screen: $texts")
                val decor = activity.window.decorView
                val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // The free tier's banner (BannerTest) may follow the tab bar.
                assertEquals(listOf("Timer", "Workouts", "History", "Settings"), texts.dropLastWhile { it != "Settings" }.takeLast(4))
                assertTrue(texts.toString(), "Sets" in texts && "Start  03:50" in texts)

                click("Workouts")
                val afterTabChange = texts()
                println("Texts after the tab change: $afterTabChange")
                assertTrue(afterTabChange.toString(), "Sets" !in afterTabChange && "ABS" in afterTabChange)

                click("ABS")
                settle()
                val preview = texts()
                println("Texts of the ABS preview: $preview")
                assertTrue(preview.toString(), "Start" in preview && activity.getString(R.string.featured_abs_description) in preview)

                // System Back on the preview returns to the Workouts tab; on the tabs it leaves the app.
                activity.onBackPressedDispatcher.onBackPressed()
                settle()
                val back = texts()
                assertTrue(back.toString(), "ABS" in back && "Sets" !in back && activity.getString(R.string.featured_abs_description) !in back && !activity.isFinishing)
                activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(activity.isFinishing)
            }
        }
    }
}
