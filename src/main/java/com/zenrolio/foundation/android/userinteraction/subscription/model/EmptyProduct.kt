/*
 * Represents the absence of a product. getProduct returns null while getPurchase always returns
 * the shared EMPTY_PURCHASE. Unparceling returns this same singleton, so identity checks still
 * hold after a round trip.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

data object EmptyProduct : ProductWithDiscount {
    @JvmField
    val EMPTY_PURCHASE = Product.Purchase("empty")

    override fun getProduct(): Product? = null
    override fun getPurchase(): Product = EMPTY_PURCHASE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Placeholder int that createFromParcel reads and discards.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyProduct> {
        override fun createFromParcel(parcel: Parcel): EmptyProduct {
            parcel.readInt()
            return EmptyProduct
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyProduct>(size)
    }
}
