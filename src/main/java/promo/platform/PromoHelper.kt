package promo.platform

/** The helper the service view model gets for its promos (ContextPromoHelper); it declares no members of its own. */
interface PromoHelper
