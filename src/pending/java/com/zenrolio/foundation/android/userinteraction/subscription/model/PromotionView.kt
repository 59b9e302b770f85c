/*
 * Holds three Int values named image, title and subtitle and parcels them as three consecutive
 * ints in that order, which CREATOR must read back in the same order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import subscription.PromotionViewCreator

internal data class PromotionView(
    val image: Int,
    val title: Int,
    val subtitle: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(image)
        out.writeInt(title)
        out.writeInt(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionView> = PromotionViewCreator()
    }
}
