package app.promo

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.AppDriver
import app.debugmenu.launchCounter
import app.di.ApplicationComponent
import app.promo2.PromoScheduler
import app.settings.proto.SettingsController
import app.time3.LocalDate2
import app.time3.LocalDateTime2
import app.time3.LocalTime2
import blackfriday.NotificationConfigHolder
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationReceiver
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.interval.timer.TimerApplication
import dates.DateRange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start, with a sale running today (a sales period around the clock's day, set before the application
 * starts): the start plans the sale notification for today's 20:00 (an alarm to PromoNotificationReceiver), which
 * posts it; a returning user's next start routes to the discount paywall (MainLaunchAction, "launch_promotion"), once
 * a sale.
 * Outside a sale the start does neither (PromoDialogTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SalesPromoTest {

    @Test
    fun duringASaleTheStartPlansItsNotificationAndOffersTheDiscount() {
        val today = LocalDate2.today()
        PromoScheduler.periods += DateRange(today, today)
        val app = AppDriver.app as TimerApplication
        AppDriver.settle()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val planned = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == PromoNotificationReceiver::class.java.name }
        assertEquals(listOf(LocalDateTime2.of(today, LocalTime2.defaultTime()).toEpochMillis()), planned.map { it.triggerAtMs })
        alarms.fireAlarm(planned.single())
        AppDriver.settle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "SALES_NOTIFICATION_CHANNEL" }
        assertEquals(NotificationConfigHolder.config.title.toString(), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The next start of a returning user (second launch, onboarding done) offers the discount.
        app.launchCounter!!.onLaunch()
        runBlocking {
            ((app.generatedComponent() as ApplicationComponent).settingsControllerProvider.get() as SettingsController)
                .edit { it.copy(appState = it.appState.copy(shouldShowOnboarding = false)) }
        }
        AppDriver.launchMain().use {
            val paywall = generateSequence { shadowOf(app).nextStartedActivity }.single { it.component?.className == SubscriptionActivity::class.java.name }
            @Suppress("DEPRECATION")
            assertEquals("launch_promotion", paywall.getParcelableExtra<SubscriptionConfig>(SubscriptionActivity.KEY_CONFIG)!!.placement)
            assertFalse("offered once a sale", PromoScheduler.shouldShowPromo())
        }
    }
}
