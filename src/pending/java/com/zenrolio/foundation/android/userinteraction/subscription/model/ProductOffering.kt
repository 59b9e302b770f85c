/*
 * Carries one product with its display price, two period texts and a trial value, written to a
 * Parcel for CREATOR to restore.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import subscription.ProductOfferingCreator

internal data class ProductOffering(
    val product: Product,
    val price: String,
    val periodFormatted: String,
    val period: String,
    val trial: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(product, flags)
        // The three strings share a type, so the reader can tell them apart only by position;
        // swapping two writes here swaps those values on read.
        out.writeString(price)
        out.writeString(periodFormatted)
        out.writeString(period)
        out.writeInt(trial)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOffering> = ProductOfferingCreator()
    }
}
