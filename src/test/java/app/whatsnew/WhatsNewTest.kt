package app.whatsnew

import androidx.startup.InitializationProvider
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.texts
import app.framesPass
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * What's new: the Settings tab's upgrade row opens the PRO what's-new tour (ChangelogActivity, context
 * "settingsItem"); its steps lead to the paywall, opened as "proWhatsNew", and the tour closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsNewTest {

    @Test
    fun theUpgradeRowOpensTheTourWhichEndsAtThePaywall() {
        // Android creates the manifest's providers at process start: App Startup's provider starts the process lifecycle,
        // whose start has the purchase client load its products (the paywall opens once the client is ready).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use { main ->
            AppDriver.started()
            click("Settings"); main.framesPass()
            click("Upgrade Pro")
            AppDriver.launchStarted(ChangelogActivity::class.java).use { tour ->
                tour.onActivity { assertEquals("settingsItem", it.intent.getStringExtra("com.zenrolio.interval.timer.feature.changelog.SHOW_CONTEXT")) }
                tour.framesPass()
                assertTrue(texts().toString(), "What's new" in texts())
                repeat(3) { click("Continue"); tour.framesPass() }
                assertTrue(texts().toString(), "Rate us" in texts())      // the last step
                click("Rate us")
                tour.onActivity { assertTrue("the tour closes", it.isFinishing) }
                val paywall = shadowOf(AppDriver.app).nextStartedActivity
                assertEquals(SubscriptionActivity::class.java.name, paywall.component?.className)
                val config = paywall.getParcelableExtra(SubscriptionActivity.KEY_CONFIG, SubscriptionConfig::class.java)!!
                assertEquals("proWhatsNew", config.placement)
            }
        }
    }
}
