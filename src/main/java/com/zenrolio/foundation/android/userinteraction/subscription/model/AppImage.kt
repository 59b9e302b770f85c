/*
 * Describes an image by drawable resource id plus a height and a width, and carries it through a
 * Parcel. Both dimensions go through writeParcelable, so the concrete Dimension variant survives
 * the round trip.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable

data class AppImage(
    val resId: Int,
    val height: Dimension = Dimension.Fixed(74),
    val width: Dimension = Dimension.Fixed(74)
) : Parcelable {
    /**
     * Uses one fixed size for both sides, so AppImage(id, 48) equals AppImage(id, Fixed(48),
     * Fixed(48)).
     */
    constructor(resId: Int, size: Int) : this(resId, Dimension.Fixed(size))
    constructor(resId: Int, dimension: Dimension) : this(resId, dimension, dimension)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeParcelable(height, flags)
        parcel.writeParcelable(width, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppImage> {
            // Reads fields in the exact order writeToParcel wrote them, and the !! throws if a
            // Dimension comes back null.
            override fun createFromParcel(parcel: Parcel): AppImage {
                return AppImage(
                    parcel.readInt(),
                    parcel.readParcelable(AppImage::class.java.classLoader)!!,
                    parcel.readParcelable(AppImage::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<AppImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
