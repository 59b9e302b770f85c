/*
 * Defines the paywall variants (Standard, Discount, WinBack) as one sealed, Parcelable type, so a
 * screen can receive any of them through a Parcel. Each variant writes its fields by hand in
 * `writeToParcel`, and its `CREATOR.createFromParcel` reads them back in exactly the same order,
 * with the same optional-value markers. A field added to, removed from or reordered in one of
 * those two methods must be changed in the other, or every later field is read from the wrong
 * position. Standard and Discount also expose their reviews and features config through the
 * `app.subscription3` provider interfaces.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StringRes
import app.subscription3.FeaturesProvider
import app.subscription3.PromotionProvider
import app.subscription3.ProductCatalog

/**
 * Sealed, so callers can match on every variant exhaustively; each variant supplies its own
 * `CREATOR` and parcel layout.
 */
sealed interface SubscriptionType : Parcelable {

    val title: TitleProvider
    val productsConfig: ProductsConfig
    val subscriptionButtonText: CharSequence?
    val subscriptionButtonTrialText: CharSequence?
    val isOldInfoText: Boolean

    /**
     * Optional fields default to null, except `oldInfoText` and `showUserReviewsAtTop`, which
     * default to true.
     */
    data class Standard(
        override val title: TitleProvider,
        val image: AppImage,
        @StringRes val subtitleResId: Int?,
        val backgroundImageResId: Int?,
        override val productsConfig: ProductsConfig.Standard,
        override val promotions: Promotions,
        @get:JvmName("featuresConfig") val featuresConfig: FeaturesConfig,
        val followupOffer: FollowupOffer? = null,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        val oldInfoText: Boolean = true,
        val userReviews: List<UserReview>? = null,
        val showUserReviewsAtTop: Boolean = true,
    ) : SubscriptionType, PromotionProvider, FeaturesProvider, ProductCatalog {

        override fun getFeaturesConfig(): FeaturesConfig = featuresConfig
        override fun getItems(): List<UserReview>? = userReviews
        /**
         * Returns the top-placement flag, not whether `userReviews` is non-empty, so it can be
         * true while `getItems()` returns null.
         */
        override fun hasItems(): Boolean = showUserReviewsAtTop

        override val isOldInfoText: Boolean
            get() = oldInfoText

        companion object {

            /**
             * Builds a copy with every field taken from `standard` except the two review fields; a
             * new constructor parameter must be added here too, or it falls back to its default.
             */
            fun withUserReviews(
                standard: SubscriptionType.Standard,
                userReviews: List<UserReview>?,
                showUserReviewsAtTop: Boolean
            ): SubscriptionType.Standard {
                return SubscriptionType.Standard(
                    title = standard.title,
                    image = standard.image,
                    subtitleResId = standard.subtitleResId,
                    backgroundImageResId = standard.backgroundImageResId,
                    productsConfig = standard.productsConfig,
                    promotions = standard.promotions,
                    featuresConfig = standard.featuresConfig,
                    followupOffer = standard.followupOffer,
                    subscriptionButtonText = standard.subscriptionButtonText,
                    subscriptionButtonTrialText = standard.subscriptionButtonTrialText,
                    oldInfoText = standard.oldInfoText,
                    userReviews = userReviews,
                    showUserReviewsAtTop = showUserReviewsAtTop
                )
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Standard> {
                // `title` is read with its class name, so any `TitleProvider` implementation is
                // restored; `!!` throws if the Parcel holds null there.
                override fun createFromParcel(parcel: Parcel) = Standard(
                    title = parcel.readParcelable<TitleProvider?>(Standard::class.java.classLoader)!!,
                    image = AppImage.CREATOR.createFromParcel(parcel),
                    subtitleResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    backgroundImageResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    productsConfig = ProductsConfig.Standard.CREATOR.createFromParcel(parcel),
                    promotions = Promotions.CREATOR.createFromParcel(parcel),
                    featuresConfig = FeaturesConfig.CREATOR.createFromParcel(parcel),
                    followupOffer = parcel.readParcelable(Standard::class.java.classLoader),
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    oldInfoText = parcel.readInt() != 0,
                    userReviews = if (parcel.readInt() == 0) null else {
                        // Reviews are stored as a count followed by the bare items
                        val size = parcel.readInt()
                        // The count read just before is used as the list's initial capacity, and
                        // exactly that many `UserReview` entries are read.
                        ArrayList<UserReview>(size).apply {
                            repeat(size) { add(UserReview.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    showUserReviewsAtTop = parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Standard?>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes in the order `CREATOR` reads: title, image, subtitle id, background id, products,
         * promotions, features, follow-up offer, both button texts, info flag, reviews, review
         * placement.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(title, flags)
            // `image`, `productsConfig`, `promotions` and `featuresConfig` are written without a
            // class name and read back by fixed creators, so their runtime types must be exactly
            // those the reader expects.
            image.writeToParcel(dest, flags)
            subtitleResId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            backgroundImageResId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            productsConfig.writeToParcel(dest, flags)
            promotions.writeToParcel(dest, flags)
            featuresConfig.writeToParcel(dest, flags)
            // `writeParcelable` records null, which `readParcelable` returns as null, so no
            // separate presence flag is needed for the follow-up offer.
            dest.writeParcelable(followupOffer, flags)
            // `TextUtils.writeToParcel` accepts a null `CharSequence`, and `CHAR_SEQUENCE_CREATOR`
            // gives null back for it.
            TextUtils.writeToParcel(subscriptionButtonText, dest, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, dest, flags)
            dest.writeInt(if (oldInfoText) 1 else 0)
            // Two reviews are stored as 1, 2 and then each review's own fields; a null list is a
            // lone 0, so null and an empty list (1, 0) stay distinct.
            userReviews?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (review in it) {
                    review.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            dest.writeInt(if (showUserReviewsAtTop) 1 else 0)
        }
    }

    /**
     * Same layout idea as Standard, but with a discount block in place of the image, subtitle,
     * background and follow-up offer, and a Discount-specific products config.
     */
    data class Discount(
        override val title: TitleProvider,
        val discountBlockConfig: DiscountBlockConfig,
        override val productsConfig: ProductsConfig.Discount,
        override val promotions: Promotions,
        @get:JvmName("featuresConfig") val featuresConfig: FeaturesConfig,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        val oldInfoText: Boolean = true,
        val userReviews: List<UserReview>? = null,
        val showUserReviewsAtTop: Boolean = true,
    ) : SubscriptionType, PromotionProvider, FeaturesProvider, ProductCatalog {

        override fun getFeaturesConfig(): FeaturesConfig = featuresConfig
        override fun getItems(): List<UserReview>? = userReviews
        override fun hasItems(): Boolean = showUserReviewsAtTop

        override val isOldInfoText: Boolean
            get() = oldInfoText

        companion object {

            /**
             * Copies every field of `discount` except the two review fields, which come from the
             * arguments.
             */
            fun withUserReviews(
                discount: SubscriptionType.Discount,
                userReviews: List<UserReview>?,
                showUserReviewsAtTop: Boolean
            ): SubscriptionType.Discount {
                return SubscriptionType.Discount(
                    title = discount.title,
                    discountBlockConfig = discount.discountBlockConfig,
                    productsConfig = discount.productsConfig,
                    promotions = discount.promotions,
                    featuresConfig = discount.featuresConfig,
                    subscriptionButtonText = discount.subscriptionButtonText,
                    subscriptionButtonTrialText = discount.subscriptionButtonTrialText,
                    oldInfoText = discount.oldInfoText,
                    userReviews = userReviews,
                    showUserReviewsAtTop = showUserReviewsAtTop
                )
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Discount> {
                override fun createFromParcel(parcel: Parcel) = Discount(
                    title = parcel.readParcelable<TitleProvider?>(Discount::class.java.classLoader)!!,
                    discountBlockConfig = parcel.readParcelable<DiscountBlockConfig?>(Discount::class.java.classLoader)!!,
                    productsConfig = ProductsConfig.Discount.CREATOR.createFromParcel(parcel),
                    promotions = Promotions.CREATOR.createFromParcel(parcel),
                    featuresConfig = FeaturesConfig.CREATOR.createFromParcel(parcel),
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    oldInfoText = parcel.readInt() != 0,
                    userReviews = if (parcel.readInt() == 0) null else {
                        // Reviews are stored as a count followed by the bare items
                        val size = parcel.readInt()
                        ArrayList<UserReview>(size).apply {
                            repeat(size) { add(UserReview.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    showUserReviewsAtTop = parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Discount?>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(title, flags)
            dest.writeParcelable(discountBlockConfig, flags)
            productsConfig.writeToParcel(dest, flags)
            promotions.writeToParcel(dest, flags)
            featuresConfig.writeToParcel(dest, flags)
            TextUtils.writeToParcel(subscriptionButtonText, dest, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, dest, flags)
            dest.writeInt(if (oldInfoText) 1 else 0)
            // Uses the same flag, count and items layout as Standard, so the two variants' review
            // sections are read identically.
            userReviews?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (review in it) {
                    review.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            dest.writeInt(if (showUserReviewsAtTop) 1 else 0)
        }
    }

    /**
     * Has no reviews, promotions or features config; its features are a list of string resource
     * ids, and `discount` is stored as a plain Int.
     */
    data class WinBack(
        override val title: TitleProvider,
        val discount: Int,
        override val productsConfig: ProductsConfig.WinBack,
        @StringRes val featuresResIds: List<Int>,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        val oldInfoText: Boolean = true,
    ) : SubscriptionType {

        override val isOldInfoText: Boolean
            get() = oldInfoText

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<WinBack> {
                // Reads title, discount, products, feature ids, both button texts and the info
                // flag, matching the order of `writeToParcel` below.
                override fun createFromParcel(parcel: Parcel) = WinBack(
                    title = parcel.readParcelable<TitleProvider?>(WinBack::class.java.classLoader)!!,
                    discount = parcel.readInt(),
                    productsConfig = ProductsConfig.WinBack.CREATOR.createFromParcel(parcel),
                    featuresResIds = buildList { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    oldInfoText = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<WinBack?>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(title, flags)
            dest.writeInt(discount)
            productsConfig.writeToParcel(dest, flags)
            // The list is stored as its size followed by each id, e.g. two ids take three Ints;
            // unlike the review lists there is no null marker, since `featuresResIds` is non-null.
            dest.writeInt(featuresResIds.size)
            for (resId in featuresResIds) {
                dest.writeInt(resId)
            }
            TextUtils.writeToParcel(subscriptionButtonText, dest, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, dest, flags)
            dest.writeInt(if (oldInfoText) 1 else 0)
        }
    }
}
