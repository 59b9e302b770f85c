/*
 * Holds a discount rate, three products and a list of Int ids, parcelled in that order for CREATOR
 * to rebuild.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import subscription.WinBackConfigCreator

internal data class WinBackConfig(
    val discountRate: Int,
    val products: InAppProducts,
    val featuresResIds: List<Int>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(discountRate)
        products.writeToParcel(out, flags)
        // The size goes first so the reader knows how many ints follow; an empty list writes only
        // 0.
        out.writeInt(featuresResIds.size)
        for (number in featuresResIds) {
            out.writeInt(number)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinBackConfig> = WinBackConfigCreator()
    }
}
