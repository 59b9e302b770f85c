/*
 * Holds a discount offer (rate, expiry date, three products) and flattens it into a Parcel, with
 * CREATOR rebuilding it. Fields are written rate, date, products, and the reader must take them in
 * that order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import subscription.DiscountConfigCreator

internal data class DiscountConfig(
    val discountRate: Int,
    val expirationDate: Date,
    val products: InAppProducts,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(discountRate)
        out.writeSerializable(expirationDate)
        products.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountConfig> = DiscountConfigCreator()
    }
}
