package subscription.offer

import app.ui.util2.throwUnsupportedOperation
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
import com.zenrolio.foundation.android.userinteraction.subscription.model.b_2
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.a_2
import java.util.Date

object SubscriptionTypeFactory {

    /**
     * Only one to three products are accepted; any other count, empty included, throws.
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
        // This when has no else branch, so DiscountBlock must stay a closed set: a new subtype
        // needs its own branch here.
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
        val productsDiscount: Products.Discount = when (products.count()) {
            // A single product fills the first slot and pads the other two with EmptyProduct.
            1 -> {
                val firstDiscountProduct: Product = products[0]
                Products.Discount(
                    b_2.c(firstDiscountProduct),
                    EmptyProduct,
                    EmptyProduct
                )
            }
            2 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                Products.Discount.a(
                    b_2.c(firstDiscountProduct),
                    b_2.c(secondDiscountProduct)
                )
            }
            3 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                val thirdDiscountProduct: Product = products[2]
                Products.Discount(
                    b_2.c(firstDiscountProduct),
                    b_2.c(secondDiscountProduct),
                    b_2.c(thirdDiscountProduct)
                )
            }
            else -> throwUnsupportedOperation("Wrong number of products")
        }
        // With one product the first slot is preselected; with two or three, the second. Three
        // products give SECOND.
        val selectedSkuIndex = if (products.count() == 1) j6.c_2.FIRST else j6.c_2.SECOND
        val productsOrientation = config.productsOrientation.toOrient()
        val productsConfig = ProductsConfig.Discount(
            productsDiscount,
            productsOrientation,
            selectedSkuIndex = selectedSkuIndex,
            showPeriodDuration = showPeriodDuration
        )
        // Discount offers never carry a promotion.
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
        // Same one to three product rule as the discount variant.
        val standardProducts = when (products.count()) {
            1 -> {
                val firstDiscountProduct: Product = products[0]
                Products.Standard(
                    b_2.c(firstDiscountProduct),
                    EmptyProduct,
                    EmptyProduct
                )
            }
            2 -> {
                val firstDiscountProduct: Product = products[0]
                val secondDiscountProduct: Product = products[1]
                Products.Standard.a(firstDiscountProduct, secondDiscountProduct)
            }
            // Each of the three products is wrapped with b_2.c, as in the discount variant.
            3 -> Products.Standard(
                b_2.c(products[0]),
                b_2.c(products[1]),
                b_2.c(products[2])
            )
            else -> throwUnsupportedOperation("Wrong number of products")
        }
        val selectedSkuIndex = if (products.count() == 1) j6.c_2.FIRST else j6.c_2.SECOND
        val productsOrientation = config.productsOrientation.toOrient()
        val productsConfig = ProductsConfig.Standard(
            products = standardProducts,
            orientation = productsOrientation,
            selectedSkuIndex = selectedSkuIndex,
            showPeriodDuration = showPeriodDuration
        )
        // A calculated discount promotion on the first product appears only when the config asks
        // for it, the first two products are both subscriptions, and a_2.a of the first is below
        // that of the second. Otherwise promotions stay empty. The size check keeps the
        // single-product case from indexing past the end.
        val promotions =
            if (config.showDiscountPromotion && products.size >= 2 && products[0] is Product.Subscription && products[1] is Product.Subscription) {
                // Indexed reads do not smart-cast, so explicit casts are needed; the is checks
                // above guarantee they succeed.
                val firstProduct = products[0] as Product.Subscription
                val secondProduct = products[1] as Product.Subscription
                if (a_2.a(firstProduct) < a_2.a(secondProduct)) Promotions(discount = Promotion.Discount.Calculated(
                    firstProduct)) else Promotions()
            } else Promotions()
        val featuresOrientation = config.featuresOrientation.toOrient()
        val featuresConfig = FeaturesConfig(features, featuresOrientation)
        // Header shadow, gradient colors and footer text are always null for standard offers.
        return SubscriptionType.Standard(
            title,
            image,
            backgroundImageResId,
            lottieBackgroundImageResId,
            productsConfig, promotions, featuresConfig,
            headerTextShadowColor = null,
            headerTextGradientColors = null,
            footerText = null,
            showInfoOldText
        )
    }

    /**
     * Maps by ordinal, so reordering the G5.c_2 constants swaps orientations: 0 is horizontal, 1
     * vertical, and any other ordinal throws NoWhenBranchMatchedException.
     */
    fun G5.c_2.toOrient(): j6.a_2 = when (ordinal) {
        0 -> j6.a_2.HORIZONTAL
        1 -> j6.a_2.VERTICAL
        else -> throw NoWhenBranchMatchedException()
    }
}
