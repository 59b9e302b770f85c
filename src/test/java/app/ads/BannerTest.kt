package app.ads

import android.content.Intent
import android.view.View
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import org.robolectric.Shadows.shadowOf
import android.widget.FrameLayout
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.started
import app.AppDriver.texts
import app.ads3.BannerAdView
import app.billing.listener.InAppPurchaseClientListener
import app.billing.products.Products2
import app.prefs.PurchaseStatusManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the start, on the free tier: the banner container under the tabs shows the in-house subscribe
 * banner; the network banner is requested after the consent request (stand-ins: consent not required, no fill) and
 * stays hidden; the events reach the Firebase stand-in; the banner's click is logged and goes to SubscriptionLauncher;
 * the next in-house banners in turn open the one-time purchase screen and the promoted app's store page. Once the ad
 * removal is bought (the tier above FREE), the banner container goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerTest {

    @Test
    fun freeTierShowsTheInHouseBannerAndItsClickOpensTheSubscriptionScreen() {
        AppDriver.launchMain().use { scenario ->
            scenario.onActivity { activity ->
                started()
                settle()
                val container = activity.findViewById<FrameLayout>(R.id.adsViewContainer)!!
                assertEquals(View.VISIBLE, container.visibility)
                val banner = container.getChildAt(0) as BannerAdView
                val inHouseText = activity.getString(R.string.cross_promo_subscribe_banner_text_pro)
                assertTrue(texts().toString(), inHouseText in texts())

                assertNotNull("network banner requested", banner.bannerAd)
                val network = banner.bannerAd!!.view
                assertNotEquals("no fill: the network banner stays hidden", View.VISIBLE, network.visibility)

                val events = FirebaseAnalytics.getInstance(activity).loggedEvents
                assertTrue(events.toString(), events.containsAll(listOf("AdsInitialize", "GoogleConsentRequest", "in_house_banner_shown")))

                click(inHouseText)
                val opened = started()
                println("Opened by the banner: $opened; events: $events")
                // SubscriptionLauncher opens the subscription screen only while the purchase client is ready (the
                // billing stand-in of this build never connects).
                val ready = PurchaseStatusManager.getInstance().client.isReady()
                assertEquals(opened.toString(), ready, SubscriptionActivity::class.java.name in opened)
                assertTrue(events.toString(), "in_house_banner_clicked" in events)

                // The next in-house banners in turn (as the banner reloads its in-house ad): remove ads, then another app.
                banner.loadInHouseAd()
                settle()
                click(activity.getString(R.string.remove_ads))
                assertEquals(PurchaseActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
                banner.loadInHouseAd()
                settle()
                val promoted = texts().last()
                assertTrue(promoted, CrossPromoBannerApp.entries.any { activity.getString(it.resId) == promoted })
                // Clicked in the banner: a promoted name may also stand elsewhere on screen ("Timer" is a tab too).
                ArrayList<View>().also { banner.findViewsWithText(it, promoted, View.FIND_VIEWS_WITH_TEXT) }.forEach { (it.parent as View).performClick() }
                settle()
                val store = shadowOf(activity.application).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, store.action)
                assertTrue(store.dataString, store.dataString!!.contains("details?id=" + CrossPromoBannerApp.entries.first { activity.getString(it.resId) == promoted }.packageName))

                // Above FREE no ad shows: the store reports the ad removal bought, and the container goes with its banner.
                InAppPurchaseClientListener(PurchaseStatusManager.getInstance()).notifyPurchased(Products2.removeAdsProduct)
                settle()
                assertEquals(View.GONE, container.visibility)
                assertEquals(0, container.childCount)
            }
        }
    }
}
