package app.subscription

import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.di.ApplicationComponent
import app.flags.UserTier
import app.flags.UserTierProvider
import app.onboarding.framesPass
import app.prefs.PurchaseStatusManager
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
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
 * The subscription paywall (job 27): Settings -> "Upgrade Pro" (through the what's-new tour) opens SubscriptionActivity with the subscription
 * screen; with the unpaid RevenueCat stand-in it shows its no-prices state; closing it finishes the screen and the
 * tier stays FREE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {

    private fun tier(): UserTier =
        ((AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent).userTierProvider.get().let { (it as UserTierProvider).getTier() }

    @Test
    fun upgradeProOpensThePaywallAndBuyingUnlocksNothing() {
        AppDriver.launchMain().use {
            AppDriver.started()
            assertEquals(UserTier.FREE, tier())
            click("Settings")
            click("Upgrade Pro")
            // The upgrade row opens the PRO what's-new tour first (job 35); its last step opens the paywall.
            AppDriver.launchStarted(ChangelogActivity::class.java).use { tour -> repeat(3) { click("Continue"); tour.framesPass() }; click("Rate us") }
            AppDriver.launchStarted(SubscriptionActivity::class.java).use { paywall ->
                assertTrue(texts().toString(), "App name Pro" in texts())   // DefaultTitleProvider's title with its PRO suffix
                // The unpaid stand-in lists no prices: the screen stays in its loading (no-plans) state.
                paywall.onActivity { activity ->
                    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().single()
                    assertTrue(fragment.viewModel.offerings.isEmpty())
                }
                click("Continue")                         // buy: the purchase client sells nothing
                assertEquals(UserTier.FREE, tier())
                assertTrue(PurchaseStatusManager.getInstance().client.getPurchaseStatus() == 1)
                paywall.onActivity { assertTrue("still open after buy", !it.isFinishing) }
                click("Close")
                var closed = false
                paywall.onActivity { closed = it.isFinishing }
                assertTrue("the paywall closes", closed)
            }
        }
    }
}
