/*
 * Opens the subscription flow for a placement. It gives up while the purchase client is not ready,
 * opens the remote paywall when the current offering carries one, and otherwise picks a
 * personalization from the survey answer and promo state before starting the local subscription
 * screen. The survey source, survey store and config factory are downcast to concrete types, so
 * the injected instances must be of those types.
 */
package app.billing.products

import android.app.Activity
import app.billing2.RevenueCatPurchaseClient
import app.common.SubscriptionConfigFactory2
import app.flags.InAppController
import app.flags.SalesController
import app.flags.UsageSurveyAnswerProvider
import app.flags.UsageSurveyAnswerSource
import app.prefs.PurchaseStatusManager
import app.promo2.PromoScheduler
import app.offerings.Subscribed
import app.survey.SurveyPreferences
import app.survey.UsageSurveyPreferencesStore
import app.time2.DataHolder
import app.time2.DiscountPersonalization
import app.time2.NoPersonalization
import app.time2.PersonalizationData2
import app.time2.Standard
import app.time2.StandardPersonalization
import app.time2.SubscriptionFactory
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity

class SubscriptionLauncher(
    val userInteractionConfigsProvider: SubscriptionFactory,
    private val usageSurveyPreferences: SurveyPreferences,
    private val salesController: SalesController,
    private val personalizationDataProvider: UsageSurveyAnswerSource,
) : InAppController {

    override fun showSubscription(activity: Activity, placement: String) {
        // While the client is not ready the request is dropped silently; nothing retries it later.
        if (!PurchaseStatusManager.getInstance().client.isReady()) {
            return
        }
        val purchaseStatus: Subscribed? = PurchaseStatusManager.getInstance().client.getOfferingInfo()
        // A null offering or one without a paywall falls through to the local screen.
        if (purchaseStatus != null && purchaseStatus.hasPaywall) {
            RevenueCatPurchaseClient.openPaywall(activity, placement, purchaseStatus)
            return
        }

        val canShowPromo = PromoScheduler.canShowPromo
        val answer = (personalizationDataProvider as UsageSurveyAnswerProvider).getSurveyAnswer()
        // The survey answer and the promo state pick the subscription screen variant
        val personalization: PersonalizationData2 = if (answer != null) {
            if (canShowPromo) DiscountPersonalization(answer)
            else StandardPersonalization(answer)
        } else {
            if (canShowPromo) NoPersonalization
            else Standard.INSTANCE
        }
        // The stored survey answers are cleared only when the chosen variant is a DataHolder,
        // which depends on the variant's type.
        if (personalization is DataHolder) {
            (usageSurveyPreferences as UsageSurveyPreferencesStore).clear()
        }

        val config = (userInteractionConfigsProvider as SubscriptionConfigFactory2)
            .createSubscriptionConfig(activity, placement, personalization)
        SubscriptionActivity.start(activity, config)
    }
}
