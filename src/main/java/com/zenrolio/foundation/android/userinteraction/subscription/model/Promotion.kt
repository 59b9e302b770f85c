package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.subscription3.Position
import app.subscription3.PromotionProvider
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

/** The label on a paywall plan: popular, best offer, or a discount (fixed, or the saving against a base product). */
sealed class Promotion : Parcelable {
    @Parcelize
    data object Popular : Promotion()

    @Parcelize
    data object BestOffer : Promotion()

    sealed class Discount : Promotion() {
        /** [amount] percent off. */
        @Parcelize
        data class Fixed(val amount: Int) : Discount()

        /** The saving of this plan against [baseProduct] over the same time. */
        @Parcelize
        data class Calculated(val baseProduct: Product) : Discount()
    }
}

/** The promotion of each plan slot (none where null). */
data class Promotions(
    val first: Promotion? = null,
    val second: Promotion? = null,
    val third: Promotion? = null,
) : Parcelable {

    operator fun get(position: Position): Promotion? = when (position) {
        Position.FIRST -> first
        Position.SECOND -> second
        Position.THIRD -> third
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
        dest.writeParcelable(third, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotions> = object : Parcelable.Creator<Promotions> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Promotions {
                val loader = Promotion::class.java.classLoader
                return Promotions(
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                )
            }

            override fun newArray(size: Int): Array<Promotions?> = arrayOfNulls(size)
        }
    }
}

/** The promotion of the plan at [position], for screen types that carry promotions. */
fun SubscriptionType.getPromotion(position: Position): Promotion? =
    (this as? PromotionProvider)?.promotions?.get(position)

@JvmName("promotionOf")
fun getPromotion(type: SubscriptionType, position: Position): Promotion? = type.getPromotion(position)
