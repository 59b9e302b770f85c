/*
 * Builds the paywall descriptions for the subscription UI from an offering config plus
 * caller-supplied texts and images. Both builders take the same path. They lay out one, two or
 * three products, padding missing slots with EmptyProduct, and choose the preselected position.
 * They then map the config's orientation enums by ordinal and assemble ProductsConfig, Promotions
 * and FeaturesConfig into a SubscriptionType. The discount builder also turns the DiscountBlock
 * into a banner config, while the standard builder may attach a calculated discount promotion to
 * the second product.
 */
package subscription.offer

import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.AppImage
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.EmptyProduct
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.TitleProvider
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscounts
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionDurations
import app.subscription3.Orientation
import app.subscription3.Position
import java.util.Date

object SubscriptionTypeFactory {

    /**
     * Requires config.products to hold one to three products; an empty list or four or more throws
     * UnsupportedOperationException.
     */
    fun createDiscountSubscription(
        config: OfferingSubscribeConfig.Discount,
        title: TitleProvider,
        endDate: Date,
        discountBlock: DiscountBlock,
        features: Features,
        subscriptionButtonText: CharSequence?,
        subscriptionButtonTrialText: CharSequence?,
        showInfoOldText: Boolean,
        showPeriodDuration: Boolean,
    ): SubscriptionType.Discount {
        val discount = config.discount
        val products = config.products
        // Used as an expression without else, this when relies on DiscountBlock being sealed, so a
        // new subtype needs its own branch here. Both branches pass the same discount, endDate and
        // a fixed true flag, and differ only in the styling fields they carry.
        val discountBlockConfig = when (discountBlock) {
            is SimpleDiscountBlock -> DiscountBlockConfig.Base(
                discount,
                endDate,
                true,
                discountBlock.backgroundImageResId
            )
            is AdvancedDiscountBlock -> DiscountBlockConfig.Advanced(
                discount, endDate, true,
                discountBlock.campaignImageResId,
                discountBlock.campaignImageAlpha,
                discountBlock.campaignText,
                discountBlock.expiryTextColor,
                discountBlock.expiryBackgroundColor
            )
        }
        // One product fills the first slot and leaves the other two as EmptyProduct. Two products
        // go through Products.Discount.create. Three fill every slot in list order.
        val productsDiscount: Products.Discount = when (products.count()) {
            1 -> {
                val firstDiscountProduct: Product = products[0]
                Products.Discount(
                    ProductWithDiscounts.of(firstDiscountProduct),
                    EmptyProduct,
                    EmptyProduct
                )
            }
            2 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                Products.Discount.create(
                    ProductWithDiscounts.of(firstDiscountProduct),
                    ProductWithDiscounts.of(secondDiscountProduct)
                )
            }
            3 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                val thirdDiscountProduct: Product = products[2]
                Products.Discount(
                    ProductWithDiscounts.of(firstDiscountProduct),
                    ProductWithDiscounts.of(secondDiscountProduct),
                    ProductWithDiscounts.of(thirdDiscountProduct)
                )
            }
            else -> throw UnsupportedOperationException("Wrong number of products")
        }
        // Preselection lands on the second slot whenever two or three products exist, and on the
        // first only when it is the lone real product; for example, three products give
        // Position.SECOND.
        val selectedSkuIndex = if (products.count() == 1) Position.FIRST else Position.SECOND
        // toOrient maps by ordinal, so the config enum's first constant must mean horizontal and
        // its second vertical.
        val productsOrientation = config.productsOrientation.toOrient()
        val productsConfig = ProductsConfig.Discount(
            productsDiscount,
            productsOrientation,
            selectedProduct = selectedSkuIndex,
            periodDurationExplicit = showPeriodDuration
        )
        // No promotion is attached to discount paywalls, whatever the products are.
        val promotions = Promotions()
        val featuresOrientation = config.featuresOrientation.toOrient()
        val featuresConfig = FeaturesConfig(features, featuresOrientation)
        return SubscriptionType.Discount(
            title,
            discountBlockConfig,
            productsConfig, promotions, featuresConfig,
            subscriptionButtonText,
            subscriptionButtonTrialText,
            showInfoOldText
        )
    }

    /**
     * Follows the same one-to-three product rule as the discount builder. It always leaves
     * followupOffer and both button texts null.
     */
    fun createStandardSubscription(
        config: OfferingSubscribeConfig.Standard,
        title: TitleProvider,
        image: AppImage,
        backgroundImageResId: Int?,
        lottieBackgroundImageResId: Int?,
        features: Features,
        showInfoOldText: Boolean,
        showPeriodDuration: Boolean,
    ): SubscriptionType.Standard {
        val products = config.products
        val standardProducts = when (products.count()) {
            1 -> {
                val firstDiscountProduct: Product = products[0]
                Products.Standard(
                    ProductWithDiscounts.of(firstDiscountProduct),
                    EmptyProduct,
                    EmptyProduct
                )
            }
            2 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                // Unlike the discount branch, this create takes the raw Product values rather than
                // ProductWithDiscounts wrappers.
                Products.Standard.create(firstDiscountProduct, secondDiscountProduct)
            }
            3 -> Products.Standard(
                ProductWithDiscounts.of(products[0]),
                ProductWithDiscounts.of(products[1]),
                ProductWithDiscounts.of(products[2])
            )
            else -> throw UnsupportedOperationException("Wrong number of products")
        }
        val selectedSkuIndex = if (products.count() == 1) Position.FIRST else Position.SECOND
        val productsOrientation = config.productsOrientation.toOrient()
        val productsConfig = ProductsConfig.Standard(
            products = standardProducts,
            orientation = productsOrientation,
            selectedProduct = selectedSkuIndex,
            periodDurationExplicit = showPeriodDuration
        )
        // A promotion is considered only when the config enables it and the first two products are
        // both subscriptions; otherwise Promotions is empty.
        val promotions =
            if (config.showDiscountPromotion && products.size >= 2 && products[0] is Product.Subscription && products[1] is Product.Subscription) {
                val firstProduct = products[0] as Product.Subscription
                val secondProduct = products[1] as Product.Subscription
                // The calculated discount goes in the second slot, computed from the first
                // product, and only when the first product's duration is strictly shorter. For
                // example, a one-month first product with a one-year second gets it, while equal
                // or reversed durations get none.
                if (SubscriptionDurations.durationOf(firstProduct) < SubscriptionDurations.durationOf(secondProduct)) Promotions(second = Promotion.Discount.Calculated(
                    firstProduct)) else Promotions()
            } else Promotions()
        val featuresOrientation = config.featuresOrientation.toOrient()
        val featuresConfig = FeaturesConfig(features, featuresOrientation)
        return SubscriptionType.Standard(
            title,
            image,
            backgroundImageResId,
            lottieBackgroundImageResId,
            productsConfig, promotions, featuresConfig,
            followupOffer = null,
            subscriptionButtonText = null,
            subscriptionButtonTrialText = null,
            showInfoOldText
        )
    }

    /**
     * Converts any enum by ordinal alone: 0 is horizontal, 1 is vertical, and any later constant
     * throws NoWhenBranchMatchedException. Reordering the source enum changes the result without a
     * compile error.
     */
    fun Enum<*>.toOrient(): Orientation = when (ordinal) {
        0 -> Orientation.HORIZONTAL
        1 -> Orientation.VERTICAL
        else -> throw NoWhenBranchMatchedException()
    }
}
