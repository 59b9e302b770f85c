/*
 * Pairs a Products set with the display settings of a subscription screen and carries both across
 * a Parcel. Each config writes its products first by calling the products' own writeToParcel, then
 * writes its own fields. Its CREATOR reads them back by calling the matching Products CREATOR
 * directly, so the field order in writeToParcel and createFromParcel must stay in step. Every
 * variant checks in init that selectedProduct does not resolve to EmptyProduct, and that check
 * also runs for configs rebuilt from a parcel. Standard and Discount answer the SubscriptionState
 * and TrialProvider queries by returning their own fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.subscription3.Orientation
import app.subscription3.Position
import app.subscription3.SubscriptionState
import app.subscription3.TrialProvider
import app.pool.CollectionUtils

sealed interface ProductsConfig : Parcelable {

    /**
     * Declared with the general Products type; each variant narrows it to its own Products
     * subclass so that its CREATOR can rebuild the right one.
     */
    val products: Products
    val selectedProduct: Position
    val periodDurationExplicit: Boolean

    /**
     * As a data class, its equals, hashCode, copy and toString use only the constructor
     * properties. The Products classes do not override equals, so two configs compare equal only
     * when they share the same products instance.
     */
    data class Standard(
        override val products: Products.Standard,
        val orientation: Orientation = Orientation.HORIZONTAL,
        override val trialProducts: TrialProducts.Standard? = null,
        override val selectedProduct: Position = Position.SECOND,
        override val periodDurationExplicit: Boolean = true,
        val priceSizeFix: Boolean = false,
        val showForeverPrice: Boolean = false,
    ) : ProductsConfig, SubscriptionState, TrialProvider {

        /**
         * Each query returns one field: getOffer returns orientation, isEligible returns
         * priceSizeFix, isEnabled returns showForeverPrice and isLoading returns
         * showInstallmentPrice.
         */
        override fun getOffer(): Orientation = orientation
        override fun isEligible(): Boolean = priceSizeFix
        override fun isEnabled(): Boolean = showForeverPrice
        override fun isLoading(): Boolean = showInstallmentPrice

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = object : Parcelable.Creator<Standard> {
                override fun createFromParcel(parcel: Parcel): Standard {
                    // Reads values in the exact order that writeToParcel writes them: products,
                    // orientation name, trial flag and any trial products, selectedProduct name,
                    // then three booleans stored as ints.
                    return Standard(
                        products = Products.Standard.CREATOR.createFromParcel(parcel),
                        orientation = Orientation.valueOf(parcel.readString()!!),
                        trialProducts = when (parcel.readInt()) {
                            0 -> null
                            else -> TrialProducts.Standard.CREATOR.createFromParcel(parcel)
                        },
                        selectedProduct = Position.valueOf(parcel.readString()!!),
                        periodDurationExplicit = parcel.readInt() != 0,
                        priceSizeFix = parcel.readInt() != 0,
                        showForeverPrice = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
            }
        }

        /**
         * Declared in the body rather than the constructor, so it is always true and is left out
         * of equals, copy, toString and the parcel; as a result isLoading returns true for every
         * Standard.
         */
        val showInstallmentPrice: Boolean = true

        /**
         * Runs on construction, copy and parcel reads alike, and throws IllegalArgumentException
         * when getProductAt gives EmptyProduct for selectedProduct. For example, with products
         * from Products.Standard.create the third slot is EmptyProduct, so a selectedProduct that
         * resolves to that slot fails, while the default SECOND passes.
         */
        init {
            require(products.getProductAt(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written inline with no class header, because CREATOR reads it back through
            // Products.Standard.CREATOR directly.
            products.writeToParcel(dest, flags)
            dest.writeString(orientation.name)
            // Writes 1 followed by the trial products, or only 0 when there are none;
            // createFromParcel reads this flag first.
            when (trialProducts) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    trialProducts.writeToParcel(dest, flags)
                }
            }
            // Enums are stored by name, so renaming a Position or Orientation constant makes
            // valueOf fail on parcels that hold the old name.
            dest.writeString(selectedProduct.name)
            dest.writeInt(if (periodDurationExplicit) 1 else 0)
            dest.writeInt(if (priceSizeFix) 1 else 0)
            dest.writeInt(if (showForeverPrice) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Has the same layout as Standard, except that showInstallmentPrice is a constructor property
     * here: it is parcelled as a fourth trailing boolean and takes part in equals and copy.
     */
    data class Discount(
        override val products: Products.Discount,
        val orientation: Orientation = Orientation.HORIZONTAL,
        override val trialProducts: TrialProducts.Discount? = null,
        override val selectedProduct: Position = Position.SECOND,
        override val periodDurationExplicit: Boolean = true,
        val priceSizeFix: Boolean = false,
        val showForeverPrice: Boolean = false,
        val showInstallmentPrice: Boolean = true,
    ) : ProductsConfig, SubscriptionState, TrialProvider {

        override fun getOffer(): Orientation = orientation
        override fun isEligible(): Boolean = priceSizeFix
        override fun isEnabled(): Boolean = showForeverPrice
        override fun isLoading(): Boolean = showInstallmentPrice

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
                override fun createFromParcel(parcel: Parcel): Discount {
                    // Products.Discount.CREATOR is called directly, matching the inline
                    // products.writeToParcel in writeToParcel.
                    return Discount(
                        products = Products.Discount.CREATOR.createFromParcel(parcel),
                        orientation = Orientation.valueOf(parcel.readString()!!),
                        trialProducts = when (parcel.readInt()) {
                            0 -> null
                            else -> TrialProducts.Discount.CREATOR.createFromParcel(parcel)
                        },
                        selectedProduct = Position.valueOf(parcel.readString()!!),
                        periodDurationExplicit = parcel.readInt() != 0,
                        priceSizeFix = parcel.readInt() != 0,
                        showForeverPrice = parcel.readInt() != 0,
                        showInstallmentPrice = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
            }
        }

        /**
         * The same EmptyProduct check as Standard; Products.Discount.create leaves the third slot
         * empty, so the selection must resolve to the first or second slot.
         */
        init {
            require(products.getProductAt(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            products.writeToParcel(dest, flags)
            dest.writeString(orientation.name)
            when (trialProducts) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    trialProducts.writeToParcel(dest, flags)
                }
            }
            dest.writeString(selectedProduct.name)
            dest.writeInt(if (periodDurationExplicit) 1 else 0)
            dest.writeInt(if (priceSizeFix) 1 else 0)
            dest.writeInt(if (showForeverPrice) 1 else 0)
            // This is the last value in the parcel, and createFromParcel reads it last as
            // showInstallmentPrice.
            dest.writeInt(if (showInstallmentPrice) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Carries no orientation, trial products or display flags, and implements neither
     * SubscriptionState nor TrialProvider; its parcel holds only the products, the selectedProduct
     * name and periodDurationExplicit.
     */
    data class WinBack(
        override val products: Products.WinBack,
        override val selectedProduct: Position = Position.SECOND,
        override val periodDurationExplicit: Boolean = true,
    ) : ProductsConfig {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WinBack> = object : Parcelable.Creator<WinBack> {
                override fun createFromParcel(parcel: Parcel): WinBack {
                    return WinBack(
                        products = Products.WinBack.CREATOR.createFromParcel(parcel),
                        selectedProduct = Position.valueOf(parcel.readString()!!),
                        periodDurationExplicit = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<WinBack?> = arrayOfNulls(size)
            }
        }

        /**
         * Because Products.WinBack is only built from a parcel, a selection that points at
         * EmptyProduct is rejected here while the config is being created or read.
         */
        init {
            require(products.getProductAt(selectedProduct) !is EmptyProduct) {
                "selectedProduct should point to a valid product"
            }
        }

        /**
         * Writes three values, in the order createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            products.writeToParcel(dest, flags)
            dest.writeString(selectedProduct.name)
            dest.writeInt(if (periodDurationExplicit) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
