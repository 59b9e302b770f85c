/*
 * A parcelable value holding whether an entitlement is active and an optional date when a billing
 * issue was detected. Equality and hash codes cover both fields. writeToParcel writes an int flag
 * and then the date as a serializable, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.zenrolio.foundation.inapppurchase.revenuecat.internal

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

internal class EntitlementInfo(
    val active: Boolean,
    val billingIssueDetectedAt: Date?,
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntitlementInfo) return false

        if (active != other.active) return false
        if (billingIssueDetectedAt != other.billingIssueDetectedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + (billingIssueDetectedAt?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "EntitlementInfo(active=$active, billingIssueDetectedAt=$billingIssueDetectedAt)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and any non-zero int is read back as true.
        dest.writeInt(if (active) 1 else 0)
        dest.writeSerializable(billingIssueDetectedAt)
    }

    companion object CREATOR : Parcelable.Creator<EntitlementInfo> {
        override fun createFromParcel(parcel: Parcel) = EntitlementInfo(
            parcel.readInt() != 0,
            parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int): Array<EntitlementInfo?> = arrayOfNulls(size)
    }
}
