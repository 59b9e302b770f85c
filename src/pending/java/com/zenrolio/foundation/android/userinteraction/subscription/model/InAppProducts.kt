/*
 * Groups exactly three products and writes them to a Parcel in first, second, third order for
 * CREATOR to read back.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import subscription.InAppProductsCreator

internal data class InAppProducts(
    val first: Product,
    val second: Product,
    val third: Product,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores each product's class name with its data, so the reader needs no
        // fixed concrete type.
        out.writeParcelable(first, flags)
        out.writeParcelable(second, flags)
        out.writeParcelable(third, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppProducts> = InAppProductsCreator()
    }
}
