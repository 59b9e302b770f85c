/*
 * Runs the startup promo path end to end under Robolectric. The launch counter and the rating flag
 * are set before MainActivity starts, so the startup check sees a fifth launch by a user who has
 * already seen the rating screen. The intents that the start fires are drained once and reused:
 * first for the checks that depend on a sale, then to launch the promo dialog by hand. The promo
 * controller is then read back through the application's generated component, and the battery
 * promo is shown directly so that its Allow button can be followed into the proxy activity.
 */
package app.promo

import android.app.AlarmManager
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.texts
import app.debugmenu.launchCounter
import app.di.ApplicationComponent
import app.premium.gate.FeatureAccessChecker
import app.premium.gate.PromoResult
import app.premium.gate.PromoTrigger
import app.premium.gate.PromoType
import app.promo2.PromoScheduler
import app.rating2.RatingRepositoryImpl
import app.time3.LocalDate2
import app.time3.LocalDateTime2
import app.time3.LocalTime2
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationReceiver
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.notifications.BatteryOptProxyActivity
import kotlinx.coroutines.runBlocking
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
 * From the start: a free user's fifth launch (the rating screen seen before) gets the constructor promo
 * dialog; "Try it" opens the Workouts tab and the promo is stored as shown, so it waits; the battery promo's "Allow"
 * opens BatteryOptProxyActivity, which asks the system for the exemption. Outside a sale the start plans no sale
 * notification for today and offers no discount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromoDialogTest {

    @Test
    fun theStartupPromoDialogShowsAndItsButtonGoesWhereItSays() {
        val app = AppDriver.app as TimerApplication
        // Raises the count until the counter reports at least 5 and adds nothing if it already
        // does. The loop ends only if each onLaunch call raises the count.
        while (app.launchCounter!!.getLaunchCount() < 5) app.launchCounter!!.onLaunch()
        // Marks the rating screen as seen in the store named by the app's rating config before
        // MainActivity starts, so the startup check reads it as seen.
        RatingRepositoryImpl(app.createRatingConfig().storageName).preferences.putBoolean("RATING_SCREEN_DISPLAYED", true)
        AppDriver.launchMain().use { main ->
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            // These checks run only when no sales period covers today; SalesPromoTest covers the
            // start during a sale.
            if (PromoScheduler.findActivePeriod() == null) {   // no sale today: no discount, no sale notification today
                assertTrue(opened.toString(), opened.none { it.component?.className == SubscriptionActivity::class.java.name })
                // The bound is today joined with LocalTime2.MAX, in epoch milliseconds; a promo
                // alarm due at or before it would be one planned for today.
                val endOfToday = LocalDateTime2.of(LocalDate2.today(), LocalTime2.MAX).toEpochMillis()
                assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.none {
                    shadowOf(it.operation).savedIntent.component?.className == PromoNotificationReceiver::class.java.name && it.triggerAtMs <= endOfToday
                })
            }

            // The dialog that the start asked for is launched here from its captured intent; first
            // throws if the start asked for no dialog.
            ActivityScenario.launch<InteractionDialog>(opened.first { it.component?.className == InteractionDialog::class.java.name }).use {
                AppDriver.settle()
                assertTrue(texts().toString(), texts().containsAll(listOf("Workout constructor", "Try it", "Not now")))
                click("Try it")
            }
            AppDriver.settle()
            assertTrue(texts().toString(), "My workouts" in texts())
            val checker = (app.generatedComponent() as ApplicationComponent).promoControllerProvider.get() as FeatureAccessChecker
            runBlocking {
                assertTrue(checker.getUserSettings().constructorPromoShown)
                // The constructor promo is now stored as shown, so the startup check hides it
                // instead of offering it again.
                assertEquals(PromoResult.PromoHidden, checker.checkFeature(PromoTrigger.APP_STARTUP))
            }

            // Shows the battery promo directly instead of waiting for whatever would trigger it.
            main.onActivity { it.showPromo(PromoType.IGNORE_BATTERY_OPT) }
            AppDriver.launchStarted(InteractionDialog::class.java).use { click("Allow") }
            // The next queued intent must be the system's exemption request, and the proxy must
            // not be finishing while that request is open.
            AppDriver.launchStarted(BatteryOptProxyActivity::class.java).use { proxy ->
                val ask = shadowOf(AppDriver.app).nextStartedActivity
                assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.action)
                proxy.onActivity { assertFalse(it.isFinishing) }
            }
        }
    }
}
