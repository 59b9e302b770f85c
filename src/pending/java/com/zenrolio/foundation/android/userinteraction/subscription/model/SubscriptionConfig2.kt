/*
 * Bundles a subscription type with themes, text settings and three on/off flags into a Parcelable.
 * The constructor is internal, so withPlacement is how outside callers get a changed copy.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import subscription.SubscriptionConfig2Creator

public data class SubscriptionConfig2 internal constructor(
    val type: SubscriptionType2,
    val theme: Int,
    val placement: String,
    val analyticsType: String,
    val appName: Int,
    val noInternetDialogTheme: Int,
    val darkTheme: Boolean,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
) : Parcelable {

    public companion object {
        @JvmStatic
        public fun SubscriptionConfig2.withPlacement(placement: String): SubscriptionConfig2 {
            return copy(placement = placement)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig2> = SubscriptionConfig2Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(type, flags)
        out.writeInt(theme)
        out.writeString(placement)
        out.writeString(analyticsType)
        out.writeInt(appName)
        out.writeInt(noInternetDialogTheme)
        // Each flag is stored as an int through compareTo(false): true gives 1 and false gives 0.
        out.writeInt(darkTheme.compareTo(false))
        out.writeInt(vibrationEnabled.compareTo(false))
        out.writeInt(soundEnabled.compareTo(false))
    }
}
