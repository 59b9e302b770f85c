package app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import app.AppDriver
import app.framesPass
import app.AppDriver.click
import app.AppDriver.started
import app.AppDriver.texts
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Onboarding on the first run: welcome, the four feature pages, the notification page (the permission ask, refused: the survey follows),
 * the survey; its continue ends onboarding, and the next start does not show it again (OnboardingGate).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    @Test
    fun onboardingRunsToItsEndAndIsNotShownAgain() {
        AppDriver.launchMain().use {
            AppDriver.launchStarted(OnboardingActivity::class.java).use { onboarding ->
                click("Got it"); onboarding.framesPass()
                assertTrue(texts().toString(), "Constructor" in texts())
                // forward to the second page and back (its page number): the first page shows again
                click("Pause"); onboarding.framesPass()
                click("1"); onboarding.framesPass()
                assertTrue(texts().toString(), "Constructor" in texts())
                repeat(3) { click("Pause"); onboarding.framesPass() }
                assertTrue(texts().toString(), "Notifications" in texts())
                // The user has not allowed notifications yet: the page asks, the user refuses, the survey follows.
                shadowOf(AppDriver.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
                click("Resume"); onboarding.framesPass()
                onboarding.onActivity { activity ->
                    val ask = shadowOf(activity).lastRequestedPermission
                    println("Asked: ${ask?.requestedPermissions?.toList()}")
                    assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
                    activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
                }
                onboarding.framesPass()
                val survey = texts()
                println("Survey: $survey")
                assertTrue(survey.toString(), "Strength training" in survey && "HIIT / Tabata" in survey)
                click("Strength training"); onboarding.framesPass()
                click("Continue"); onboarding.framesPass()
                onboarding.onActivity { assertTrue("onboarding closes", it.isFinishing) }
            }
        }
        AppDriver.launchMain().use {
            assertFalse(OnboardingActivity::class.java.name in started())
        }
    }
}
