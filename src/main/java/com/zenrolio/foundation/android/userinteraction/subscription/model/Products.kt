/*
 * Holds the three product slots that a subscription screen works with, as three Parcelable
 * variants that differ in how they are built and how they print. Each variant writes its slots
 * with writeParcelable in first, second, third order, and its CREATOR reads them back in that same
 * order, so the two must be changed together. The create factories fill only two slots and put
 * EmptyProduct in the third. WinBack has no factory and is made only through its CREATOR.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * Sealed, so a when over a Products value can cover Standard, Discount and WinBack exhaustively.
 */
sealed interface Products : Parcelable {

    /**
     * The slots are non-null: an unused slot holds EmptyProduct, and ProductsConfig checks its
     * selected slot against that value.
     */
    val first: ProductWithDiscount
    val second: ProductWithDiscount
    val third: ProductWithDiscount

    class Standard(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        companion object {
            /**
             * Wraps each plain Product with ProductWithDiscounts.of, whereas Discount.create takes
             * ready ProductWithDiscount values; the third slot is always EmptyProduct.
             */
            fun create(first: Product, second: Product): Standard {
                return Standard(
                    first = ProductWithDiscounts.of(first),
                    second = ProductWithDiscounts.of(second),
                    third = EmptyProduct
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = object : Parcelable.Creator<Standard> {
                override fun createFromParcel(parcel: Parcel): Standard {
                    // Each readParcelable consumes a class name plus contents as written by
                    // writeParcelable; the !! turns a null slot in the parcel into a
                    // NullPointerException instead of a null field.
                    return Standard(
                        first = parcel.readParcelable(Standard::class.java.classLoader)!!,
                        second = parcel.readParcelable(Standard::class.java.classLoader)!!,
                        third = parcel.readParcelable(Standard::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
            }
        }

        /**
         * The order must match createFromParcel. Each slot records its own class, so EmptyProduct
         * and real products can sit in any slot and still be read back as the right type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(first, flags)
            dest.writeParcelable(second, flags)
            dest.writeParcelable(third, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Prints each slot's wrapped product rather than the slot object itself, unlike the
         * toString of Discount and WinBack.
         */
        override fun toString(): String {
            return "Standard(first=${first.product}, second=${second.product}, third=${third.product})"
        }
    }

    class Discount(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        companion object {
            /**
             * Takes products that already carry their discounts and stores them as given, leaving
             * the third slot as EmptyProduct.
             */
            fun create(
                first: ProductWithDiscount,
                second: ProductWithDiscount
            ): Discount {
                return Discount(
                    first = first,
                    second = second,
                    third = EmptyProduct
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
                override fun createFromParcel(parcel: Parcel): Discount {
                    return Discount(
                        first = parcel.readParcelable(Discount::class.java.classLoader)!!,
                        second = parcel.readParcelable(Discount::class.java.classLoader)!!,
                        third = parcel.readParcelable(Discount::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(first, flags)
            dest.writeParcelable(second, flags)
            dest.writeParcelable(third, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Discount(first=$first, second=$second, third=$third)"
        }
    }

    /**
     * The private constructor leaves CREATOR as the only way to build a WinBack, so every instance
     * comes from a parcel written by writeToParcel.
     */
    class WinBack private constructor(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : Products {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WinBack> = object : Parcelable.Creator<WinBack> {
                override fun createFromParcel(parcel: Parcel): WinBack {
                    return WinBack(
                        first = parcel.readParcelable(WinBack::class.java.classLoader)!!,
                        second = parcel.readParcelable(WinBack::class.java.classLoader)!!,
                        third = parcel.readParcelable(WinBack::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<WinBack?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(first, flags)
            dest.writeParcelable(second, flags)
            dest.writeParcelable(third, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "WinBack(first=$first, second=$second, third=$third)"
        }
    }
}
