// Stand-in for RevenueCat Paywalls (revenuecatui; a billing service: not rebuilt here): the result and argument types only; no paywall screen exists here.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Parcel
import android.os.Parcelable

class PaywallActivityArgs private constructor(
    val requiredEntitlementIdentifier: String?,
    val offeringId: String?,
    val fonts: Map<*, *>?,
    val shouldDisplayDismissButton: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requiredEntitlementIdentifier)
        dest.writeString(offeringId)
        dest.writeInt(if (shouldDisplayDismissButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallActivityArgs> = object : Parcelable.Creator<PaywallActivityArgs> {
            override fun createFromParcel(source: Parcel): PaywallActivityArgs =
                PaywallActivityArgs(source.readString(), source.readString(), null, source.readInt() != 0)

            override fun newArray(size: Int): Array<PaywallActivityArgs?> = arrayOfNulls(size)
        }
    }
}
