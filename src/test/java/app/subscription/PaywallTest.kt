package app.subscription

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import app.AppDriver
import app.R
import app.AppDriver.click
import app.AppDriver.texts
import app.billing.PurchaseError
import app.billing.Sku
import app.billing.SkuDetails
import app.billing.listener.InAppPurchaseClientListener
import app.billing.products.ProductPurchaseStore
import app.billing.products.Products2
import app.di.ApplicationComponent
import app.flags.UserTier
import app.flags.UserTierProvider
import app.offerings.PurchaseClientApi
import app.offerings.PurchaseStatusNone
import app.offerings.Subscribed
import app.prefs.DefaultUseCase
import app.framesPass
import app.prefs.PurchaseStatusManager
import app.purchases.PurchaseClient
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The subscription paywall (job 27): a PRO gate (Settings -> "Upgrade Pro", through the what's-new tour) opens SubscriptionActivity; the plans
 * show the prices the store gives; buying goes to the store, which cancels, so the tier stays FREE; Close closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {

    /** The test's store: lists prices for the app's products, sells nothing (every purchase is cancelled). */
    private class PricedStore : PurchaseClient {
        lateinit var listener: InAppPurchaseClientListener
        val bought = mutableListOf<String>()
        override fun initialize(listener: InAppPurchaseClientListener) { this.listener = listener }
        override fun purchase(activity: Activity, product: Sku, paywallId: String?) {
            bought += product.sku
            listener.notifyFailure(PurchaseError.PurchaseFlowCanceled, "user cancelled", false)
        }
        override fun isReady() = true
        override fun isEntitled(entitlement: String) = false
        override fun getDiscountConfig(): OfferingSubscribeConfig.Discount? = null
        override fun getStandardConfig(): OfferingSubscribeConfig.Standard? = null
        override fun getPurchaseStatus() = 1
        @Suppress("UNCHECKED_CAST")
        override fun getProducts(): List<Product> = Products2.allProducts as List<Product> + Products2.removeAdsProduct
        override fun getPurchaseClient(): PurchaseClientApi = PurchaseStatusNone()
        override fun getOfferingInfo(): Subscribed? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun getProductDetails(product: Product): SkuDetails {
            val (price, micros) = when {
                "monthly" in product.sku -> "$4.99" to 4_990_000L
                "yearly" in product.sku -> "$29.99" to 29_990_000L
                else -> "$59.99" to 59_990_000L
            }
            return SkuDetails(product.sku, price, micros, null, 0L, "USD", if (product.sku.endsWith("yearly.base")) 7 else 0)
        }
    }

    private fun tier(): UserTier =
        ((AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent).userTierProvider.get().let { (it as UserTierProvider).getTier() }

    /** Settles until [text] shows (a loaded machine may need more than one settle). */
    private fun waitFor(text: String) {
        repeat(20) { if (texts().any { text in it }) return; AppDriver.settle() }
    }

    @Test
    fun aProGateOpensThePaywallWithThePlansAndBuyingLeavesTheUserFree() {
        AppDriver.launchMain().use {
            AppDriver.started()
            assertEquals(UserTier.FREE, tier())
            click("Settings")
            waitFor("Upgrade Pro")
            val store = PricedStore()
            PurchaseStatusManager.initialize(store, ProductPurchaseStore(AppDriver.app), DefaultUseCase(0))
            click("Upgrade Pro")
            // The upgrade row opens the PRO what's-new tour first (job 35); its last step opens the paywall.
            AppDriver.launchStarted(ChangelogActivity::class.java).use { tour -> repeat(3) { click("Continue"); tour.framesPass() }; click("Rate us") }
            AppDriver.launchStarted(SubscriptionActivity::class.java).use { paywall ->
                waitFor("$29.99")
                val shown = texts()
                assertTrue(shown.toString(), "App name Pro" in shown)
                // The plans show the store's prices.
                assertTrue(shown.toString(), shown.any { "$4.99" in it } && shown.any { "$29.99" in it })
                paywall.onActivity { activity ->
                    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
                    assertTrue(fragment.viewModel.offerings.isNotEmpty())
                    assertTrue(!fragment.viewModel.uiState.value.isLoading)
                }
                // The trial switch (shown since a trial plan has a price) turns the trial on: the plans are rebuilt
                // with their trial products and the purchase button offers the trial.
                paywall.onActivity { activity ->
                    // A switch's performClick reports false (no click listener), so AppDriver.click would not count it.
                    activity.findViewById<SwitchCompat>(R.id.subscription_toggle_button)!!.performClick()
                }
                AppDriver.settle()
                paywall.onActivity { activity ->
                    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
                    assertTrue(fragment.viewModel.uiState.value.isTrialToggleChecked)
                }
                assertTrue(texts().toString(), texts().any { it.startsWith("7 days free") })
                click("Start free trial")                 // buy: the store cancels
                assertEquals(1, store.bought.size)
                assertEquals(UserTier.FREE, tier())
                assertEquals(1, PurchaseStatusManager.getInstance().client.getPurchaseStatus())
                paywall.onActivity { assertTrue("still open after a cancelled buy", !it.isFinishing) }
                click("Close")
                var closed = false
                paywall.onActivity { closed = it.isFinishing }
                assertTrue("the paywall closes", closed)
            }
        }
    }
}
