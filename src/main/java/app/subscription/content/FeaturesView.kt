package app.subscription.content

/** The paywall content views that show a features list (standard, discount and carousel screens). */
typealias FeaturesView = carousel.FeaturesReceiver
