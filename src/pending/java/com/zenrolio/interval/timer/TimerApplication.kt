package com.zenrolio.interval.timer

import abtest.ConfigFetchable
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
import config.AppConfigFactory
import dagger.hilt.android.HiltAndroidApp
import app.debugmenu.DebugMenu
import extensions.registerCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import lifecycleutils.doOnCreate
import products.Products
import promo.PromoEventSource
import app.settings.proto.SettingsController
import sales.DefaultPromo
import app.subscription4.DiscountConfigProvider
import sales.DiscountPromo
import sales.FirstPeriodPromo
import sales.SalesPeriods
import sales.SecondPeriodPromo
import settings.AppSettings
import settings.AppTheme
import app.speech.SpeechResolver
import app.flags.UsageSurveyAnswerProvider
import tier.needsTier
import time.CalendarDate
import utils.isNightMode

@HiltAndroidApp
class TimerApplication : BaseTimerApplication(), ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }

    @Inject
    lateinit var settingsRepository: SettingsController

    @Inject
    lateinit var languageDetector: SpeechResolver

    @Inject
    lateinit var salesConfigProvider: DiscountConfigProvider

    @Inject
    lateinit var notificationHelper: UsageSurveyAnswerProvider

    @Inject
    lateinit var abTestFetcher: ConfigFetchable

    override fun onCreate() {
        super.onCreate()
        // The stored theme is read synchronously on the main thread so the night mode is set
        // before any activity is shown; a null result falls back to the default theme.
        val theme = runBlocking { settingsRepository.getTheme() } ?: AppSettings.DEFAULT.theme
        applyTheme(theme)
        registerCallback(
            application = this,
            callback = { createFeedbackConfig() }
        )

        abTestFetcher.fetchIfNeeded()

        // Picks the promo whose sales period contains today
        val context = salesConfigProvider.context
        val today = CalendarDate.today()
        val firstPeriod = SalesPeriods.first
        // Both period bounds are inclusive, and the first period is checked first, so it wins if
        // the two periods overlap.
        val salesPromo: DiscountPromo =
            if (today >= firstPeriod.startDate && today <= firstPeriod.endDate) {
                FirstPeriodPromo(context)
            } else {
                val secondPeriod = SalesPeriods.second
                if (today >= secondPeriod.startDate && today <= secondPeriod.endDate) {
                    SecondPeriodPromo(context)
                } else {
                    DefaultPromo(context)
                }
            }
        val notificationConfig = NotificationConfig(
            smallIconRes = R.drawable.ic_native_ad_stub_icon,
            title = salesPromo.title,
            content = salesPromo.message,
            color = getColor(R.color.blue_500),
            channelId = "SALES_NOTIFICATION_CHANNEL"
        )
        val products = Products.subscriptions + Products.purchases
        // This is a lambda, so a discount config is created on each invocation rather than once
        // here.
        val discountConfigProvider = { salesConfigProvider.createDiscountConfig() }
        val additionalPeriods = listOf(firstPeriod, SalesPeriods.second)

        // Configuring twice in one process throws instead of appending the periods to
        // additionalPeriods a second time.
        if (BlackFridaySales.isConfigured) {
            throw IllegalStateException("BlackFridaySales already configured")
        }
        BlackFridaySales.isConfigured = true
        BlackFridaySales.additionalPeriods.addAll(additionalPeriods)
        NotificationConfigHolder.config = notificationConfig
        BlackFridaySales.products = products
        BlackFridaySales.discountConfigProvider = discountConfigProvider

        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // Null events and consecutive duplicates are dropped, so only a changed event schedules a
        // notification. Collection runs in the process lifecycle scope.
        PromoEventSource.events
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { schedulePromoNotification(this) }
            .launchIn(processLifecycleOwner.lifecycleScope)
        // Product details are loaded once the process lifecycle reaches the created state, not
        // directly in this call.
        processLifecycleOwner.lifecycle.doOnCreate { loadProductDetails(this, products) }

        val notificationManager = NotificationManagerCompat.from(this)
        // The summary is computed once at startup and does not follow later changes to the
        // notification setting.
        val summary = "Notifications are " +
            if (notificationManager.areNotificationsEnabled()) "enabled" else "disabled"
        DebugMenu.addItem(DebugMenu.DEFAULT_CATEGORY, "Show Black Friday notification", summary) {
            showPromoNotification(it)
        }

        languageDetector.detectLanguage()
    }

    /**
     * The cast throws ClassCastException if subscriptionConfigFactory is not an AppConfigFactory.
     */
    fun createFeedbackConfig(): FeedbackConfig = with(subscriptionConfigFactory as AppConfigFactory) {
        FeedbackConfig.Builder().apply {
            emailTo = context.getString(R.string.feedback_email)
            addInputStage()
            resetTheme()
            setEmailParams(*feedbackParamsFactory.statusList.toTypedArray())
            setDarkTheme(context.isNightMode)
            // The purchase section is added only when the user needs a tier.
            if (userTierProvider.needsTier()) setPurchaseConfig(createPurchaseConfig())
        }.build()
    }

    companion object {
        /**
         * Sets the process-wide default night mode used by AppCompat activities.
         */
        fun applyTheme(theme: AppTheme) {
            val nightMode = when (theme) {
                AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
