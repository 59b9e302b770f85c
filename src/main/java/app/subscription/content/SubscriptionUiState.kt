package app.subscription.content

/** The paywall's state (plans, selected slot, loading, button texts) as SubscriptionViewModel holds it. */
internal typealias SubscriptionUiState = ui.carousel.UiState
