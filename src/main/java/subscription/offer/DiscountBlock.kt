package subscription.offer

import androidx.annotation.DrawableRes

/** How a discount offer's header block looks: a plain background image, or the advanced campaign block. */
sealed interface DiscountBlock

data class SimpleDiscountBlock(
    @DrawableRes val backgroundImageResId: Int?,
) : DiscountBlock
