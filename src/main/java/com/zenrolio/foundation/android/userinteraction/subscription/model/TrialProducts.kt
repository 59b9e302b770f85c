package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.subscription3.Position
import app.subscription3.TrialProvider
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * The trial variants of a paywall's plan slots (the products sold when the trial toggle is on);
 * like Products, an unused slot holds EmptyProduct.
 */
sealed interface TrialProducts : Parcelable {

    val first: ProductWithDiscount
    val second: ProductWithDiscount
    val third: ProductWithDiscount

    operator fun get(position: Position): ProductWithDiscount = when (position) {
        Position.FIRST -> first
        Position.SECOND -> second
        Position.THIRD -> third
    }

    fun getProduct(position: Position): ProductWithDiscount = get(position)

    class Standard(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : TrialProducts {

        companion object {
            /** The trial products of the yearly and monthly plans; the third slot stays empty. */
            fun create(yearly: Product, monthly: Product): Standard =
                Standard(ProductWithDiscounts.of(yearly), ProductWithDiscounts.of(monthly), EmptyProduct)

            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = object : Parcelable.Creator<Standard> {
                @Suppress("DEPRECATION")
                override fun createFromParcel(parcel: Parcel): Standard = Standard(
                    parcel.readParcelable(Standard::class.java.classLoader)!!,
                    parcel.readParcelable(Standard::class.java.classLoader)!!,
                    parcel.readParcelable(Standard::class.java.classLoader)!!,
                )

                override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(first, flags)
            dest.writeParcelable(second, flags)
            dest.writeParcelable(third, flags)
        }

        override fun describeContents(): Int = 0
    }

    class Discount(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : TrialProducts {

        companion object {
            fun create(first: ProductWithDiscount, second: ProductWithDiscount): Discount =
                Discount(first, second, EmptyProduct)

            @JvmField
            val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
                @Suppress("DEPRECATION")
                override fun createFromParcel(parcel: Parcel): Discount = Discount(
                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                )

                override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(first, flags)
            dest.writeParcelable(second, flags)
            dest.writeParcelable(third, flags)
        }

        override fun describeContents(): Int = 0
    }

    companion object {
        /** No trial products: every slot empty. */
        val NONE: TrialProducts = Standard(EmptyProduct, EmptyProduct, EmptyProduct)
    }
}

/** The trial products of the screen [type] (all slots empty when its plans have none). */
fun getTrialProducts(type: SubscriptionType): TrialProducts =
    (type.productsConfig as? TrialProvider)?.trialProducts ?: TrialProducts.NONE

@JvmName("trialProductsOf")
fun SubscriptionType.getTrialProducts(): TrialProducts = getTrialProducts(this)

/** The product of the plan slot at [position]. */
fun Products.getProductAt(position: Position): ProductWithDiscount = when (position) {
    Position.FIRST -> first
    Position.SECOND -> second
    Position.THIRD -> third
}

/** The products of the slots that hold one: each slot's full-price product and, when on sale, its discounted one. */
private fun productsOf(vararg slots: ProductWithDiscount): List<Product> =
    slots.filter { it != EmptyProduct }.flatMap { listOfNotNull(it.purchase, it.product) }

/** Every product the plans of [this] config sell. */
fun ProductsConfig.toList(): List<Product> = productsOf(products.first, products.second, products.third)

/** Every product of [this] trial slots (none when null). */
fun TrialProducts?.listOfNotNull(): List<Product> = if (this == null) emptyList() else productsOf(first, second, third)

/** The trial products of the screen [this], when its plans have any. */
@get:JvmName("trialProductsOrNull")
val SubscriptionType.trialProducts: TrialProducts?
    get() = (productsConfig as? TrialProvider)?.trialProducts

/** The base products the calculated savings of [this] screen's promotions compare against. */
val SubscriptionType.calculatedDiscounts: List<Product>
    get() = listOf(Position.FIRST, Position.SECOND, Position.THIRD)
        .mapNotNull { (getPromotion(it) as? Promotion.Discount.Calculated)?.baseProduct }

/** The plan slots of [this] that hold a product. */
fun Products.toList(): List<ProductWithDiscount> = listOf(first, second, third).filter { it != EmptyProduct }
