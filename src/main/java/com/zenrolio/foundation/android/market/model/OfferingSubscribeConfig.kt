/*
 * Holds two parcelable offering configurations, Standard and Discount, nested in an otherwise
 * empty class. Each writes its product count, then every product, then its remaining fields in a
 * fixed order, with orientations stored by enum name and the flag as 1 or 0; its Creator reads
 * back the same sequence. Discount matches Standard except for an extra discount int written right
 * after the products. Both hand-write equals, hashCode and toString over the same fields, so
 * adding a field means updating all three together with both parcel methods.
 */
package com.zenrolio.foundation.android.market.model

import android.os.Parcel
import android.os.Parcelable
import app.subscription3.Orientation
import com.zenrolio.foundation.applicationmanagement.market.Product

public class OfferingSubscribeConfig {
    /**
     * Equality, hashing and parceling all cover the same five constructor fields.
     */
    public class Standard(
        val products: List<Product>,
        val offeringIdentifier: String,
        val featuresOrientation: Orientation,
        val productsOrientation: Orientation,
        val showDiscountPromotion: Boolean
    ) : Parcelable {
        override fun toString(): String {
            return ("Standard(products=" + this.products +
                    ", offeringIdentifier=" + this.offeringIdentifier +
                    ", featuresOrientation=" + this.featuresOrientation +
                    ", productsOrientation=" + this.productsOrientation +
                    ", showDiscountPromotion=" + this.showDiscountPromotion +
                    ")")
        }

        /**
         * Combines field hashes with 31 in the same field order equals compares, so equal objects
         * hash alike; overflow simply wraps. The Boolean contributes 1231 for true and 1237 for
         * false.
         */
        override fun hashCode(): Int {
            var result = products.hashCode()
            result = (result * 31) + offeringIdentifier.hashCode()
            result = (result * 31) + featuresOrientation.hashCode()
            result = (result * 31) + productsOrientation.hashCode()
            result = (result * 31) + showDiscountPromotion.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another Standard can be equal; a Discount with matching fields is not.
            if (other !is Standard) return false

            return products == other.products &&
                    offeringIdentifier == other.offeringIdentifier &&
                    featuresOrientation == other.featuresOrientation &&
                    productsOrientation == other.productsOrientation &&
                    showDiscountPromotion == other.showDiscountPromotion
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the Creator knows how many products to read before the
            // scalar fields.
            dest.writeInt(products.size)
            val iterator = products.iterator()

            while (iterator.hasNext()) {
                val product = iterator.next()
                dest.writeParcelable(product, flags)
            }

            dest.writeString(offeringIdentifier)
            // Orientations travel as enum names and are rebuilt with valueOf, which throws for a
            // name the reading side's Orientation does not have.
            dest.writeString(featuresOrientation.name)
            dest.writeString(productsOrientation.name)
            // Written as 1 or 0; the reader treats any nonzero int as true.
            dest.writeInt(if (showDiscountPromotion) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Standard> = Creator()
        }

        public class Creator : Parcelable.Creator<OfferingSubscribeConfig.Standard> {
            override fun newArray(size: Int): Array<OfferingSubscribeConfig.Standard?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OfferingSubscribeConfig.Standard {
                val size = parcel.readInt()
                // Presized to the count; a count of 0 yields an empty list and the loop is
                // skipped.
                val products = ArrayList<Product>(size)

                for (i in 0 until size) {
                    // Each product is loaded with Standard's class loader; the !! throws if a null
                    // was stored in its slot.
                    products.add(
                        parcel.readParcelable<Product>(
                            OfferingSubscribeConfig.Standard::class.java.getClassLoader()
                        )!!
                    )
                }

                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // order writeToParcel wrote them.
                return OfferingSubscribeConfig.Standard(
                    products,
                    parcel.readString()!!,
                    Orientation.valueOf(parcel.readString()!!),
                    Orientation.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }
        }
    }

    public class Discount(
        val products: List<Product>,
        val discount: Int,
        val offeringIdentifier: String,
        val featuresOrientation: Orientation,
        val productsOrientation: Orientation,
        val showDiscountPromotion: Boolean
    ) : Parcelable {
        override fun toString(): String {
            return ("Discount(products=" + this.products +
                    ", discount=" + this.discount +
                    ", offeringIdentifier=" + this.offeringIdentifier +
                    ", featuresOrientation=" + this.featuresOrientation +
                    ", productsOrientation=" + this.productsOrientation +
                    ", showDiscountPromotion=" + this.showDiscountPromotion +
                    ")")
        }

        override fun hashCode(): Int {
            var result = products.hashCode()
            // discount is an Int, so it is added as is rather than through hashCode().
            result = (result * 31) + discount
            result = (result * 31) + offeringIdentifier.hashCode()
            result = (result * 31) + featuresOrientation.hashCode()
            result = (result * 31) + productsOrientation.hashCode()
            result = (result * 31) + showDiscountPromotion.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Discount) return false

            return products == other.products &&
                    discount == other.discount &&
                    offeringIdentifier == other.offeringIdentifier &&
                    featuresOrientation == other.featuresOrientation &&
                    productsOrientation == other.productsOrientation &&
                    showDiscountPromotion == other.showDiscountPromotion
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A config with two products and discount 30 writes: 2, product, product, 30,
            // identifier, two orientation names, then 1 or 0.
            dest.writeInt(this.products.size)
            val iterator = this.products.iterator()

            while (iterator.hasNext()) {
                val product = iterator.next()
                dest.writeParcelable(product, flags)
            }

            // discount sits between the products and the identifier; createFromParcel reads it at
            // the same position.
            dest.writeInt(this.discount)
            dest.writeString(this.offeringIdentifier)
            dest.writeString(this.featuresOrientation.name)
            dest.writeString(this.productsOrientation.name)
            dest.writeInt(if (this.showDiscountPromotion) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Discount> = Creator()
        }

        public class Creator : Parcelable.Creator<OfferingSubscribeConfig.Discount> {
            override fun newArray(size: Int): Array<OfferingSubscribeConfig.Discount?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OfferingSubscribeConfig.Discount {
                val size = parcel.readInt()
                val products = ArrayList<Product>(size)

                for (i in 0 until size) {
                    products.add(
                        parcel.readParcelable<Product>(
                            OfferingSubscribeConfig.Discount::class.java.getClassLoader()
                        )!!
                    )
                }

                // Reading into locals one by one fixes the parcel order explicitly, matching
                // writeToParcel field by field.
                val discount = parcel.readInt()
                val offeringIdentifier = parcel.readString()!!
                val featuresOrientation = Orientation.valueOf(parcel.readString()!!)
                val productsOrientation = Orientation.valueOf(parcel.readString()!!)
                val showDiscountPromotion = parcel.readInt() != 0

                return OfferingSubscribeConfig.Discount(
                    products,
                    discount,
                    offeringIdentifier,
                    featuresOrientation,
                    productsOrientation,
                    showDiscountPromotion
                )
            }
        }
    }
}
