package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

/**
 * The offer shown when the user closes the paywall without buying: a discounted product or a
 * longer trial, with the sheet's look (theme, style, illustration) and texts.
 */
sealed class FollowupOffer : Parcelable {
    abstract val product: Product

    @get:StyleRes
    abstract val theme: Int

    @get:StyleRes
    abstract val style: Int

    @get:DrawableRes
    abstract val image: Int

    @get:StringRes
    abstract val title: Int

    @get:StringRes
    abstract val subtitle: Int

    @get:StringRes
    abstract val primaryButtonText: Int

    /** [discount] percent off [product]. */
    @Parcelize
    data class Discount(
        override val product: Product,
        val discount: Int,
        override val theme: Int,
        override val style: Int,
        override val image: Int,
        override val title: Int,
        override val subtitle: Int,
        override val primaryButtonText: Int,
    ) : FollowupOffer()

    /** [product] with a longer free trial. */
    @Parcelize
    data class ExtendedTrial(
        override val product: Product,
        override val theme: Int,
        override val style: Int,
        override val image: Int,
        override val title: Int,
        override val subtitle: Int,
        override val primaryButtonText: Int,
    ) : FollowupOffer()
}
