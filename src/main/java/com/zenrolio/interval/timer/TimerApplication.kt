/*
 * Sets up the application process at start: it applies the stored theme, starts a config fetch,
 * picks a sales promo by today's date, and then fills the process-wide BlackFridaySales,
 * NotificationConfigHolder and PromoScheduler state once. It counts the launch, posts that count
 * to PromoEventSource, and reschedules the promo notification for each new non-null event while
 * the process lifecycle scope lasts. The feedback and rating configs, and the promo's paywall,
 * come from getUserInteractionConfigs cast to SubscriptionConfigFactory2. A debug menu toggle
 * shows the promo notification on demand.
 */
package com.zenrolio.interval.timer

import onboarding.FetchableConfig as ConfigFetchable
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.di.BaseTimerApplication
import blackfriday.BlackFridaySales
import app.promo2.NotificationConfig
import blackfriday.NotificationConfigHolder
import blackfriday.loadProductDetails
import blackfriday.schedulePromoNotification
import blackfriday.showPromoNotification
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import app.common.SubscriptionConfigFactory2
import dagger.hilt.android.HiltAndroidApp
import feedbackui.FeedbackConfigProvider
import ratingui.RatingConfigProvider
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import app.debugmenu.DebugMenu
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import app.extensions.doOnCreate
import app.billing.Sku
import app.billing.products.Products2
import promo.PromoEventSource
import app.debugmenu.launchCounter
import app.promo2.PromoConfigProvider
import app.promo2.PromoScheduler
import app.time2.DiscountPersonalization
import app.time2.NoPersonalization
import app.settings.proto.SettingsController
import app.subscription4.ThirtyDayPromo
import app.subscription4.DiscountConfigProvider
import app.subscription4.TwentyFiveDayPromo
import app.subscription4.TwentyFiveHourPromo
import dates.DateRange
import dates.Periods
import app.settings.TimerConfig
import app.speech.SpeechResolver
import app.flags.UsageSurveyAnswerProvider
import app.tier.isPremium
import app.time3.LocalDate2
import app.debugmenu.PreferenceClickListener
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.util2.isNightMode

@HiltAndroidApp
class TimerApplication : BaseTimerApplication(), ViewModelStoreOwner, FeedbackConfigProvider, RatingConfigProvider {

    /**
     * Created on first access; it lives as long as this application object.
     */
    override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }

    @Inject
    lateinit var settingsRepository: SettingsController

    @Inject
    lateinit var languageDetector: SpeechResolver

    @Inject
    lateinit var salesConfigProvider: DiscountConfigProvider

    @Inject
    internal lateinit var notificationHelper: UsageSurveyAnswerProvider

    @Inject
    lateinit var abTestFetcher: ConfigFetchable

    override fun onCreate() {
        super.onCreate()
        // runBlocking blocks until the first settings value is read, so the default night mode is
        // set before any activity builds its UI.
        val theme = runBlocking { settingsRepository.getFirst() }.theme
        applyTheme(theme)
        abTestFetcher.fetchIfNeeded()

        // Picks the promo whose sales period contains today
        val context = this
        val today = LocalDate2.today()
        val firstPeriod = Periods.getSeasonPeriod()
        // Both bounds are inclusive, and the season period is checked first, so it wins if the two
        // periods overlap. For example, today equal to firstPeriod.endDate gives
        // TwentyFiveDayPromo. A date outside both periods falls back to ThirtyDayPromo.
        val salesPromo =
            if (today >= firstPeriod.startDate && today <= firstPeriod.endDate) {
                TwentyFiveDayPromo(context)
            } else {
                val secondPeriod = Periods.getPromoPeriod()
                if (today >= secondPeriod.startDate && today <= secondPeriod.endDate) {
                    TwentyFiveHourPromo(context)
                } else {
                    ThirtyDayPromo(context)
                }
            }
        val notificationConfig = NotificationConfig(
            iconResId = R.drawable.ic_native_ad_stub_icon,
            title = salesPromo.title,
            text = salesPromo.message,
            colorArgb = getColor(R.color.blue_500),
            channelName = "SALES_NOTIFICATION_CHANNEL"
        )
        val products = Products2.allProducts.filterIsInstance<Sku>()
        // The lambda defers getDiscountConfig until BlackFridaySales invokes it, so it reads the
        // provider's value at that time rather than at startup.
        val discountConfigProvider = { salesConfigProvider.getDiscountConfig() }
        // Both promo periods become DateRange values. getPromoPeriod is called again here, because
        // the earlier call only runs in the else branch.
        val additionalPeriods = listOf(firstPeriod, Periods.getPromoPeriod()).map { DateRange(it.startDate, it.endDate) }

        // BlackFridaySales is process-wide state, so a second configuration in the same process
        // fails loudly instead of adding the periods twice.
        if (BlackFridaySales.isConfigured) {
            throw IllegalStateException("BlackFridaySales already configured")
        }
        BlackFridaySales.isConfigured = true
        BlackFridaySales.additionalPeriods.addAll(additionalPeriods)
        NotificationConfigHolder.config = notificationConfig
        BlackFridaySales.products = products
        BlackFridaySales.discountConfigProvider = discountConfigProvider
        // The launch promotion's screen (MainLaunchAction): the sale paywall, by the survey answer as SubscriptionLauncher picks it.
        PromoScheduler.promoTimer = PromoConfigProvider {
            // The survey answer is read each time the provider runs. With no answer, the paywall
            // gets NoPersonalization.
            val answer = notificationHelper.getSurveyAnswer()
            (getUserInteractionConfigs() as SubscriptionConfigFactory2)
                .createSubscriptionConfig(this, "launch_promotion", if (answer != null) DiscountPersonalization(answer) else NoPersonalization)
        }
        // This launch is counted (the promos wait for a returning user) and posted: the sale notifications are planned.
        launchCounter?.onLaunch()
        // If launchCounter is null, no launch is recorded and a count of 0 is posted.
        PromoEventSource.post(launchCounter?.getLaunchCount() ?: 0)

        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // filterNotNull and distinctUntilChanged keep a repeated or missing count from
        // rescheduling the notification. Collection is tied to the process lifecycle scope.
        PromoEventSource.events
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { schedulePromoNotification(this) }
            .launchIn(processLifecycleOwner.lifecycleScope)
        // Product details are loaded for the same Sku list given to BlackFridaySales, through the
        // process lifecycle's doOnCreate.
        processLifecycleOwner.lifecycle.doOnCreate { loadProductDetails(this, products) }

        val notificationManager = NotificationManagerCompat.from(this)
        // The summary is computed once at startup, so it does not follow later changes to the
        // notification permission.
        val summary = "Notifications are " +
            if (notificationManager.areNotificationsEnabled()) "enabled" else "disabled"
        DebugMenu.addToggle(DebugMenu.noCategory, "Show Black Friday notification", summary, object : PreferenceClickListener {
            override fun onPreferenceClick(activity: FragmentActivity, pref: Preference) {
                showPromoNotification(activity)
            }
        })

        languageDetector.launchSetup()
    }

    /**
     * Inside with, feedbackParamsFactory and userTierProvider come from the factory.
     * this@TimerApplication is needed because inside apply, this is the Builder. A purchase config
     * is added only for premium users.
     */
    override fun createFeedbackConfig(): FeedbackConfig = with(getUserInteractionConfigs() as SubscriptionConfigFactory2) {
        FeedbackConfig.Builder().apply {
            setEmail(this@TimerApplication.getString(R.string.feedback_email))
            addInputStage()
            resetTheme()
            setEmailParams(*feedbackParamsFactory.getStatusList().toTypedArray())
            setDarkTheme(this@TimerApplication.isNightMode)
            if (userTierProvider.isPremium) setPurchaseConfig(createPurchaseConfig())
        }.build()
    }

    /** The rating screen's setup (FeedbackActivity and the rating screen cast the application to RatingConfigProvider). */
    override fun createRatingConfig(): RatingConfig = (getUserInteractionConfigs() as SubscriptionConfigFactory2).ratingConfig

    companion object {
        /**
         * The exhaustive when maps each TimerConfig to an AppCompat night mode, and
         * setDefaultNightMode applies it app-wide.
         */
        fun applyTheme(theme: TimerConfig) {
            val nightMode = when (theme) {
                TimerConfig.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                TimerConfig.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                TimerConfig.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
