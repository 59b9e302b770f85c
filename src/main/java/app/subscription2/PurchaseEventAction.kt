package app.subscription2

import app.util3.ParamsBuilder
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

/**
 * The parameters of a subscription purchase event (SubscriptionComplete): the product bought, where
 * the paywall was opened, its layout, the promotion of the plan, the trial toggle and the feature.
 */
class PurchaseEventAction(
    private val product: String,
    private val placement: String,
    private val type: String,
    private val promotion: Promotion?,
    private val subscriptionType: SubscriptionType,
    private val trialEnabled: Boolean,
    private val feature: String,
    private val source: String?,
) : (ParamsBuilder) -> Unit {
    override fun invoke(params: ParamsBuilder) {
        params.putParam("product", product)
        params.putParam("placement", placement)
        params.putParam("type", type)
        params.putParam("promotion", SubscriptionLabels.getPromotionLabel(promotion))
        params.putParam("planType", SubscriptionLabels.getProductsLayout(subscriptionType))
        params.putParam("contentType", SubscriptionLabels.getFeaturesLayout(subscriptionType))
        params.putParam("trial", trialEnabled.toString())
        params.putParam("feature", feature)
        // The upsell source is added only when one is given.
        if (source != null) {
            params.putParam("source", source)
        }
    }
}
