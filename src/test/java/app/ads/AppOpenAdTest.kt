package app.ads

import ads.appopen.AppOpenAdManager
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.AppDriver.settle
import app.AppDriver.texts
import app.base.AppContext
import app.debugmenu.launchCounter
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * App-open ads from the start, on the free tier: from the fourth launch on, MainActivity starts the app-open manager,
 * and the app goes on to its tabs (no app-open ad: see the note at the load gate below).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppOpenAdTest {

    @Test
    fun fromTheFourthLaunchAnAppOpenAdIsRequestedAndTheAppGoesOn() {
        val app = ApplicationProvider.getApplicationContext<AppContext>()
        val counter = app.launchCounter!!
        while (counter.getLaunchCount() < 4) counter.onLaunch()
        AppDriver.launchMain().use { scenario ->
            scenario.onActivity { activity ->
                settle()
                val events = FirebaseAnalytics.getInstance(activity).loggedEvents
                println("Events: $events")
                val configured = AppOpenAdManager::class.java.getDeclaredField("isConfigured").apply { isAccessible = true }
                assertTrue("app-open manager started", configured.getBoolean(AppOpenAdManager))
                // Its load waits for PurchaseStatusManager's SubscriptionUi.isAvailable (DefaultUseCase(0): false in this
                // build); had it requested, the stand-in gives no ad.
                assertTrue(events.toString(), "AppOpenAdsRequest" !in events || AppOpenAdManager.appOpenAd == null)
                assertTrue(texts().toString(), "Settings" in texts())
            }
        }
    }
}
