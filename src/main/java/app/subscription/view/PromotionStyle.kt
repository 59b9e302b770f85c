package app.subscription.view

/** How a plan's promotion label looks. */
sealed class PromotionStyle {
    data object Popular : PromotionStyle()

    data object BestOffer : PromotionStyle()

    /** "-[percent]%" */
    data class Discount(val percent: Int) : PromotionStyle()
}
