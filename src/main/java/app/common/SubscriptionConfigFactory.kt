/*
 * Assembles subscription screen configurations from the foundation library's model types, tailored
 * by the WorkoutType passed in. The two public builders, createDiscountSubscription and
 * createStandardSubscription, both reuse the private helpers for the feature list and the single
 * user review, so both screens show the same features and review for a given type. The discount
 * variant reads its values from DiscountConfigProvider on every call, while the standard variant
 * uses fixed Products2 products and a fixed promotion.
 */
package app.common

import android.content.Context
import app.billing.products.Products2
import app.subscription3.Orientation
import app.subscription3.Position
import app.subscription4.DiscountConfigProvider
import app.time2.WorkoutType
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.subscription.model.AppImage
import com.zenrolio.foundation.android.userinteraction.subscription.model.DefaultTitleProvider
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts
import com.zenrolio.foundation.android.userinteraction.subscription.model.UserReview

class SubscriptionConfigFactory(private val context: Context, private val salesConfigProvider: DiscountConfigProvider) {

    /**
     * Picks a phrase and an author identifier from two parallel tables indexed by the type's
     * ordinal; entries at the same ordinal form one pair, so editing one table without the other
     * breaks the pairing of phrase and author. Ordinals outside 0..7 throw
     * NoWhenBranchMatchedException.
     */
    private fun userReview(personalizationType: WorkoutType): UserReview {
        val phrase = when (personalizationType.ordinal) {
            0 -> 2131951759
            1 -> 2131952272
            2 -> 2131952271
            3 -> 2131952381
            4 -> 2131952397
            5 -> 2131952352
            6 -> 2131952394
            7 -> 2131952353
            else -> throw NoWhenBranchMatchedException()
        }

        val author = when (personalizationType.ordinal) {
            0 -> 2131952346
            1 -> 2131952349
            2 -> 2131952344
            3 -> 2131952348
            4 -> 2131952351
            5 -> 2131952350
            6 -> 2131952345
            7 -> 2131952347
            else -> throw NoWhenBranchMatchedException()
        }

        return UserReview(phrase, author)
    }

    /**
     * Builds a fixed list of five features laid out vertically; only the third feature's
     * description varies, taking a different identifier when the type's ordinal is 3.
     */
    private fun featuresConfig(personalizationType: WorkoutType): FeaturesConfig {
        val advancedDescription = when (personalizationType.ordinal) {
            3 -> 2131951653
            else -> 2131952416
        }

        val features = Features.Static(
            listOf(
                Feature(2131231164, TextValue.Res(2131952537), TextValue.Res(2131952415)),
                Feature(2131231166, TextValue.Res(2131951847), TextValue.Res(2131952417)),
                Feature(2131231163, TextValue.Res(2131951846), TextValue.Res(advancedDescription)),
                Feature(2131231165, TextValue.Res(2131952306), TextValue.Res(2131952402)),
                Feature(2131231167, TextValue.Res(2131952305), TextValue.Res(2131952304)),
            )
        )

        val config = FeaturesConfig(features, Orientation.VERTICAL)
        return config
    }

    /**
     * Reads the discount configuration on each call; its advanced and discount values pass
     * straight through, and its days count is formatted into one string that fills two consecutive
     * constructor arguments.
     */
    fun createDiscountSubscription(personalizationType: WorkoutType): SubscriptionType.Discount {
        val discountConfig = salesConfigProvider.getDiscountConfig()

        val discountPage = context.getString(2131952361, discountConfig.days)

        return SubscriptionType.Discount(
            DefaultTitleProvider(2131951660),
            discountConfig.advanced,
            discountConfig.discount,
            Promotions(Promotion.Popular),
            featuresConfig(personalizationType),
            discountPage,
            discountPage,
            false,
            listOf(userReview(personalizationType)),
            false
        )
    }

    /**
     * Builds the standard offer: a wrap-content image, a subtitle chosen by the type's ordinal,
     * and products that list the yearly product before the monthly one in both the no-trial set
     * and the base set.
     */
    fun createStandardSubscription(personalizationType: WorkoutType): SubscriptionType.Standard {
        val titleProvider = DefaultTitleProvider(2131951660)

        val borderedImage = AppImage(
            2131231188,
            Dimension.WrapContent,
            Dimension.WrapContent
        )

        // Ordinals 0 to 7 each have their own subtitle; any other ordinal throws, so a WorkoutType
        // entry with ordinal 8 would need this table extended along with the review tables.
        val subtitleResource = when (personalizationType.ordinal) {
            0 -> 2131951750
            1 -> 2131952312
            2 -> 2131952515
            3 -> 2131952514
            4 -> 2131951927
            5 -> 2131951805
            6 -> 2131952518
            7 -> 2131952131
            else -> throw NoWhenBranchMatchedException()
        }

        val images = 2131231348

        // Positional arguments: no-trial products, vertical orientation, base products,
        // Position.FIRST and two flags whose meaning is defined by ProductsConfig.Standard.
        val productsConfig = ProductsConfig.Standard(
            Products.Standard.create(
                Products2.proYearlyNoTrial,
                Products2.proMonthlyNoTrial
            ),
            Orientation.VERTICAL,
            TrialProducts.Standard.create(
                Products2.proYearlyBase,
                Products2.proMonthlyBase
            ),
            Position.FIRST,
            false,
            true
        )

        return SubscriptionType.Standard(
            title = titleProvider,
            image = borderedImage,
            subtitleResId = subtitleResource,
            backgroundImageResId = images,
            productsConfig = productsConfig,
            promotions = Promotions(
                Promotion.Discount.Fixed(30)
            ),
            featuresConfig = featuresConfig(personalizationType),
            oldInfoText = false,
            userReviews = listOf(userReview(personalizationType)),
            showUserReviewsAtTop = false
        )
    }
}
