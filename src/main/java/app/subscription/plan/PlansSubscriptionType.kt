package app.subscription.plan

import app.subscription3.FeaturesProvider
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig

/** A paywall type that shows a features list with its plans (SubscriptionType.Standard). */
typealias PlansSubscriptionType = FeaturesProvider

/** The type's features list and layout. */
val FeaturesProvider.content: FeaturesConfig
    get() = featuresConfig
