/*
 * Describes one feature entry as an image resource, a title and a summary TextValue, and two
 * optional background resources. It parcels the TextValues with writeParcelable and the resource
 * ids as plain ints.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.TextValue

data class Feature(
    val imageResId: Int,
    val title: TextValue,
    val summary: TextValue,
    val backgroundResId: Int = 0,
    val textBackgroundResId: Int = 0
) : Parcelable {
    /**
     * Wraps the title and summary string ids in TextValue.Res. Both background ids default to 0,
     * which Android never assigns as a resource id.
     */
    constructor(
        imageResId: Int,
        titleResId: Int,
        summaryResId: Int,
        backgroundResId: Int = 0,
        textBackgroundResId: Int = 0
    ) : this(
        imageResId,
        TextValue.Res(titleResId),
        TextValue.Res(summaryResId),
        backgroundResId,
        textBackgroundResId
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageResId)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(summary, flags)
        parcel.writeInt(backgroundResId)
        parcel.writeInt(textBackgroundResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feature> {
            // Reads fields in the order writeToParcel wrote them, and the !! throws if a TextValue
            // comes back null.
            override fun createFromParcel(parcel: Parcel) = Feature(
                parcel.readInt(),
                parcel.readParcelable(Feature::class.java.classLoader)!!,
                parcel.readParcelable(Feature::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Feature>(size)
        }
    }
}
