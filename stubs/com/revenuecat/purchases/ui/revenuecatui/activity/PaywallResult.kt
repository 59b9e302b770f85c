// Stand-in for RevenueCat Paywalls (revenuecatui; a billing service: not rebuilt here): the result and argument types only; no paywall screen exists here.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Parcel
import android.os.Parcelable
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

/** Only the kind of result crosses a Parcel; a parcelled Purchased/Restored/Error comes back as an Error. */
sealed class PaywallResult : Parcelable {
    object Cancelled : PaywallResult()
    class Purchased(val customerInfo: CustomerInfo) : PaywallResult()
    class Restored(val customerInfo: CustomerInfo) : PaywallResult()
    class Error(val error: PurchasesError) : PaywallResult()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this is Cancelled) 0 else 1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallResult> = object : Parcelable.Creator<PaywallResult> {
            override fun createFromParcel(source: Parcel): PaywallResult =
                if (source.readInt() == 0) Cancelled
                else Error(PurchasesError(PurchasesErrorCode.UnknownError, "Paywall result could not be read"))

            override fun newArray(size: Int): Array<PaywallResult?> = arrayOfNulls(size)
        }
    }
}
