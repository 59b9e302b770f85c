package app.ads

import ads.appopen.AppOpenAdManager
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.AppDriver.settle
import app.AppDriver.texts
import app.base.AppContext
import app.billing.listener.InAppPurchaseClientListener
import app.billing.products.Products2
import app.debugmenu.launchCounter
import app.prefs.PurchaseStatusManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * App-open ads from the start, on the free tier: from the fourth launch on, MainActivity starts the app-open manager,
 * which requests an app-open ad (the ad stand-in answers no fill), and the app goes on to its tabs. Above FREE (the
 * store's report of the ad removal bought, the test's own call) the next foreground requests none.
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
                // Its load asks PurchaseStatusManager's SubscriptionUi (PaywallNavigator: the free tier may see ads).
                assertTrue(events.toString(), events.containsAll(listOf("AppOpenAdsRequest", "AppOpenAdsFail")))
                assertNull(AppOpenAdManager.appOpenAd)
                assertTrue(texts().toString(), "Settings" in texts())

                InAppPurchaseClientListener(PurchaseStatusManager.getInstance()).notifyPurchased(Products2.removeAdsProduct)
                val before = events.size
                AppOpenAdManager.showIfAvailable(activity)   // as the process's return to the foreground calls it
                settle()
                assertTrue(events.toString(), "AppOpenAdsRequest" !in events.drop(before))
            }
        }
    }
}
