package app.premium.gate

/**
* Indicates that the given promo should be shown.
*/
class PromoShow(
    val promo: PromoType
) : PromoDataSource {
    /**
     * Equality and hash use only promo, so two instances for the same promo are interchangeable as
     * keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is PromoShow && promo == other.promo)

    override fun hashCode(): Int = promo.hashCode()

    override fun toString(): String = "Show(promo=$promo)"
}
