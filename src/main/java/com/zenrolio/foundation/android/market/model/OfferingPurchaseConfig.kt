/*
 * Parcelable pair of a product and an offering identifier; writeToParcel writes the product then
 * the identifier, and the Creator must read them back in exactly that order.
 */
package com.zenrolio.foundation.android.market.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

public data class OfferingPurchaseConfig(val product: Product, val offeringIdentifier: String) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.product, flags)
        dest.writeString(this.offeringIdentifier)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OfferingPurchaseConfig> = Creator()
    }

    public class Creator : Parcelable.Creator<OfferingPurchaseConfig> {
        override fun newArray(size: Int): Array<OfferingPurchaseConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Loads the Product with this class's class loader; the !! calls throw if either value
         * comes back null, which a parcel written by writeToParcel does not produce since both
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): OfferingPurchaseConfig {
            return OfferingPurchaseConfig(
                parcel.readParcelable<Product>(
                    OfferingPurchaseConfig::class.java.getClassLoader()
                )!!, parcel.readString()!!
            )
        }
    }
}
