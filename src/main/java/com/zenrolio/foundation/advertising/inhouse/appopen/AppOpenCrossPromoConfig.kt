/*
 * Holds the promoted app, whether to show the remove-ads option, and its text as an Int, and
 * writes them to a Parcel so the config can be passed between Android components.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import android.os.Parcel
import android.os.Parcelable

public data class AppOpenCrossPromoConfig(
    public val app: CrossPromoAppOpenApp,
    public val showRemoveAds: Boolean,
    public val removeAdsText: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its name and read back with valueOf, so renaming a constant
        // breaks existing parcels. The write order here must match the read order in
        // createFromParcel.
        dest.writeString(app.name)
        dest.writeInt(if (showRemoveAds) 1 else 0)
        dest.writeInt(removeAdsText)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AppOpenCrossPromoConfig> =
            object : Parcelable.Creator<AppOpenCrossPromoConfig> {
                override fun createFromParcel(parcel: Parcel): AppOpenCrossPromoConfig {
                    return AppOpenCrossPromoConfig(
                        app = CrossPromoAppOpenApp.valueOf(parcel.readString()!!),
                        showRemoveAds = parcel.readInt() != 0,
                        removeAdsText = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<AppOpenCrossPromoConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
