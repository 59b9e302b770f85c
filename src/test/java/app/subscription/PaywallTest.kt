package app.subscription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import app.AppDriver
import app.R
import app.AppDriver.click
import app.AppDriver.texts
import app.di.ApplicationComponent
import app.flags.UserTier
import app.flags.UserTierProvider
import app.framesPass
import app.prefs.PurchaseStatusManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.zenrolio.foundation.android.components.ButtonRedist
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The subscription paywall: a PRO gate (Settings -> "Upgrade Pro", through the what's-new tour) opens SubscriptionActivity; the plans
 * show the prices of the RevenueCat stand-in; buying goes to it, which ends the purchase as cancelled, so the tier stays FREE; Close closes.
 * A purchase that the store reports (the test's own call) completes the paywall: it logs SubscriptionComplete, closes, and the user is PRO.
 * On a phone-sized window the buy button lies inside it, under the plans.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {

    private fun tier(): UserTier =
        ((AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent).userTierProvider.get().let { (it as UserTierProvider).getTier() }

    /** Settles until [text] shows (a loaded machine may need more than one settle). */
    private fun waitFor(text: String) {
        repeat(20) { if (texts().any { text in it }) return; AppDriver.settle() }
    }

    /** The buy button worded [text] is laid out inside the window, under the plans (the price panel wraps at the bottom). */
    private fun assertBuyButtonInWindow(activity: Activity, text: String) {
        fun views(view: View): List<View> = listOf(view) + (view as? ViewGroup)?.children?.toList()?.flatMap { views(it) }.orEmpty()
        val all = views(activity.window.decorView)
        val button = all.filterIsInstance<ButtonRedist>().single { it.text == text }
        val plans = all.filterIsInstance<PlanButtonHorizontal>().filter { it.isShown }
        val at = IntArray(2).also(button::getLocationInWindow)
        val plansAt = plans.map { plan -> IntArray(2).also(plan::getLocationInWindow)[1] + plan.height }
        assertTrue("button at ${at[1]}, ${button.height} px", button.height > 0 && at[1] + button.height <= activity.window.decorView.height)
        assertTrue("plans end at $plansAt, button at ${at[1]}", plans.isNotEmpty() && plansAt.all { it <= at[1] })
    }

    @Test
    fun aProGateOpensThePaywallWithThePlansBuyingLeavesTheUserFreeAndAReportedPurchaseCompletesIt() {
        // Android creates the manifest's providers at process start: App Startup's provider starts the process lifecycle,
        // whose start has the purchase client load its products.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use {
            AppDriver.started()
            assertEquals(UserTier.FREE, tier())
            click("Settings")
            waitFor("Upgrade Pro")
            click("Upgrade Pro")
            // The upgrade row opens the PRO what's-new tour first; its last step opens the paywall.
            AppDriver.launchStarted(ChangelogActivity::class.java).use { tour -> repeat(3) { click("Continue"); tour.framesPass() }; click("Rate us") }
            lateinit var gate: Intent
            AppDriver.launchStarted(SubscriptionActivity::class.java).use { paywall ->
                paywall.onActivity { gate = it.intent }
                waitFor("$29.99")
                val shown = texts()
                assertTrue(shown.toString(), "Interval Timer Pro" in shown)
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
                paywall.onActivity { assertBuyButtonInWindow(it, "Start free trial") }
                click("Start free trial")                 // buy: the store stand-in ends it as cancelled by the user
                assertTrue("PurchaseFailed" in FirebaseAnalytics.getInstance(AppDriver.app).loggedEvents)
                assertEquals(UserTier.FREE, tier())
                assertEquals(1, PurchaseStatusManager.getInstance().client.getPurchaseStatus())
                paywall.onActivity { assertTrue("still open after a cancelled buy", !it.isFinishing) }
                click("Close")
                var closed = false
                paywall.onActivity { closed = it.isFinishing }
                assertTrue("the paywall closes", closed)
            }
            // The gate's paywall again, and a purchase that the store reports (the test's own call): it completes and closes.
            Purchases.sharedInstance.completeNextPurchase()
            ActivityScenario.launch<SubscriptionActivity>(gate).use { paywall ->
                waitFor("$29.99")
                paywall.onActivity { assertBuyButtonInWindow(it, "Continue") }
                click("Continue")
                paywall.onActivity { assertTrue("a reported purchase closes the paywall", it.isFinishing) }
                assertTrue("SubscriptionComplete" in FirebaseAnalytics.getInstance(AppDriver.app).loggedEvents)
                assertEquals(UserTier.PRO, tier())
            }
        }
    }
}
