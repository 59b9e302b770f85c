/*
 * Models a size that is either a fixed integer or wrap-content, and each variant parcels itself as
 * a single int. When written with writeParcelable, the recorded class name identifies the variant
 * rather than this int.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable

sealed interface Dimension : Parcelable {
    data object WrapContent : Dimension {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            // Placeholder value; createFromParcel reads and discards it so reads and writes
            // consume the same amount of data.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WrapContent> {
            override fun createFromParcel(parcel: Parcel): WrapContent {
                parcel.readInt()
                return WrapContent
            }

            override fun newArray(size: Int) = arrayOfNulls<WrapContent>(size)
        }
    }

    data class Fixed(val size: Int) : Dimension {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(size)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Fixed> {
                override fun createFromParcel(parcel: Parcel) = Fixed(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<Fixed>(size)
            }
        }
    }
}
