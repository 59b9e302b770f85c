package app.purchase

import android.view.View
import app.AppDriver
import app.AppDriver.texts
import app.billing.PurchaseError
import app.billing.listener.InAppPurchaseClientListener
import app.billing.products.Products2
import app.di.ApplicationComponent
import app.flags.UserTier
import app.flags.UserTierProvider
import app.prefs.PurchaseStatusManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the start: the one-time purchase screen (as the in-house "remove ads" banner opens it, with the
 * application's config) shows the ad removal at the RevenueCat stand-in's price; buy leaves the tier FREE (the stand-in
 * cancels); close returns "not purchased"; a failed connection shows the no-internet dialog, whose close ends the
 * screen. A purchase that the store reports (the test's own call) completes the screen: PurchaseComplete, "purchased",
 * and the tier NO_ADS (PurchaseStatusManager stores it, the app's UserTierProvider follows at once); the client's report
 * of a subscription gives PRO.
 * On a phone-sized window the worded buy button and the close control lie inside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaseTest {

    private val tier: UserTierProvider
        get() = ((AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent).userTierProvider.get() as UserTierProvider

    @Test
    fun purchaseScreenBuysNothingUnlessTheStoreReportsItAndTheTierFollowsStoredPurchases() {
        // Android creates the manifest's providers at process start: App Startup's provider starts the process lifecycle,
        // whose start has the purchase client load its products.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use {
            assertEquals(UserTier.FREE, tier.getTier())
            val intent = PurchaseActivity.ResultContract().createIntent(AppDriver.app, null)
            ActivityScenario.launchActivityForResult<PurchaseActivity>(intent).use { screen ->
                AppDriver.settle()
                assertTrue(texts().toString(), texts().containsAll(listOf("All Pro features", "Support the app")))
                screen.onActivity {
                    assertEquals(Products2.removeAdsProduct, it.config.product)
                    assertEquals("$9.99", it.binding.priceText.text.toString())
                    // The worded buy button and the close control are laid out inside the window.
                    val window = it.window.decorView
                    for (view in listOf(it.binding.button, it.binding.imageView)) {
                        val at = IntArray(2).also(view::getLocationInWindow)
                        assertTrue("$view at ${at[1]}", view.width > 0 && view.height > 0 && at[1] + view.height <= window.height)
                    }
                    assertEquals("Continue", it.binding.button.text.toString())
                    it.binding.button.performClick()
                }
                AppDriver.settle()
                assertEquals(UserTier.FREE, tier.getTier())
                screen.onActivity { assertFalse(it.isFinishing); it.binding.imageView.performClick(); assertTrue(it.isFinishing) }
                assertFalse(PurchaseActivity.ResultContract().parseResult(screen.result.resultCode, screen.result.resultData))
            }

            // The client's report that it could not connect shows the no-internet dialog; its close button closes it and the screen.
            ActivityScenario.launchActivityForResult<PurchaseActivity>(intent).use { screen ->
                AppDriver.settle()
                InAppPurchaseClientListener(PurchaseStatusManager.getInstance()).notifyFailure(PurchaseError.FailedToConnect, "offline", false)
                AppDriver.settle()
                val noInternet = ShadowDialog.getLatestDialog()
                assertTrue(noInternet.isShowing)
                noInternet.findViewById<View>(R.id.image_view)!!.performClick()
                screen.onActivity { assertFalse(noInternet.isShowing); assertTrue(it.isFinishing) }
            }

            Purchases.sharedInstance.completeNextPurchase()
            ActivityScenario.launchActivityForResult<PurchaseActivity>(intent).use { screen ->
                AppDriver.settle()
                screen.onActivity { it.binding.button.performClick() }
                AppDriver.settle()
                assertTrue(PurchaseActivity.ResultContract().parseResult(screen.result.resultCode, screen.result.resultData))
                assertTrue("PurchaseComplete" in FirebaseAnalytics.getInstance(AppDriver.app).loggedEvents)
            }
            assertEquals(UserTier.NO_ADS, tier.stateFlow.value)
            InAppPurchaseClientListener(PurchaseStatusManager.getInstance()).notifyPurchased(Products2.proMonthlyBase)
            assertEquals(UserTier.PRO, tier.stateFlow.value)
        }
    }
}
