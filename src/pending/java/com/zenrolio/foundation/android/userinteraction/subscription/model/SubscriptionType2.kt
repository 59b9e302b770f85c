/*
 * Models three subscription variants as a sealed Parcelable family that shares products, and
 * Discount and Standard also carry promotions and features. Each variant flattens its own fields
 * in a fixed order. Products and promotions are nested inline, while features are written with
 * their class name. Each variant's CREATOR must read the fields back in the same sequence.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import subscription.HasFeatures
import subscription.HasPromotions

public sealed interface SubscriptionType2 : Parcelable {
    public val products: Products

    public data class Discount(
        val discount: Int,
        val endDate: Date,
        val backgroundImageResId: Int?,
        override val products: Products.Discount,
        override val promotions: Promotions,
        override val features: Features,
    ) : SubscriptionType2, HasPromotions, HasFeatures {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Discount> = DiscountCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(discount)
            out.writeSerializable(endDate)
            // A nullable Int becomes a presence flag: null writes only 0, and a value writes 1 and
            // then the value, so 5 gives 1, 5. Here the 1 is written inside run, and the value (or
            // 0) is written after it.
            val c = backgroundImageResId.run {
                if (this == null) {
                    0
                } else {
                    out.writeInt(1)
                    this
                }
            }
            out.writeInt(c)
            // products and promotions are written inline without a class name, so the reader must
            // already know their types; features goes through writeParcelable and keeps its class
            // name.
            products.writeToParcel(out, flags)
            promotions.writeToParcel(out, flags)
            out.writeParcelable(features, flags)
        }
    }

    public data class Standard(
        val image: AppImage,
        val subtitleResId: Int?,
        val backgroundImageResId: Int?,
        override val products: Products.Standard,
        override val promotions: Promotions,
        override val features: Features,
    ) : SubscriptionType2, HasPromotions, HasFeatures {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = StandardCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            image.writeToParcel(out, flags)
            // Uses the same flag scheme as Discount: null writes 0, and a value writes 1 and then
            // the value; return@run skips the value write.
            subtitleResId.run {
                if (this == null) {
                    out.writeInt(0)
                    return@run
                }
                out.writeInt(1)
                out.writeInt(this)
            }
            backgroundImageResId.run {
                if (this == null) {
                    out.writeInt(0)
                    return@run
                }
                out.writeInt(1)
                out.writeInt(this)
            }
            products.writeToParcel(out, flags)
            promotions.writeToParcel(out, flags)
            out.writeParcelable(features, flags)
        }
    }

    public data class WinBack(
        val discount: Int,
        override val products: Products.WinBack,
        val featuresResIds: List<Int>,
    ) : SubscriptionType2 {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WinBack> = WinBackCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(discount)
            products.writeToParcel(out, flags)
            // The list is length-prefixed: [3, 7] writes 2, 3, 7, and an empty list writes just 0.
            val c = featuresResIds
            out.writeInt(c.size)
            for (number in c) {
                out.writeInt(number)
            }
        }
    }
}
