/*
 * Holds the state of a subscription screen: the configured plans, the store offerings loaded for
 * them, the selected product and an action stream. Construction builds the first UiState from the
 * config and logs an open event. Once offerings is filled, updatePlans turns each of the three
 * plan positions into a Plan through findDiscount and createPlan, which match configured products
 * against offerings by product. selectPlan feeds back into updatePlans when a trial is no longer
 * possible, and onPurchaseError either dismisses the screen through the action channel or logs the
 * failure and clears selectedSku.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import app.subscription.DismissAction
import app.subscription.SubscriptionAction
import app.logging.AnalyticsEvent
import app.logging.EventParam
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.billing.PurchaseError
import com.zenrolio.foundation.android.userinteraction.subscription.model.EmptyProduct
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscount
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.getPromotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.getTrialProducts
import com.zenrolio.foundation.android.userinteraction.subscription.model.getProductAt
import com.zenrolio.foundation.applicationmanagement.market.Product
import delegates.lazyNone
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt
import app.util3.Log2
import app.subscription.view.PlanItem as Plan
import app.billing.productType
import app.logging.EventParam as Param
import app.util3.ParamsBuilder
import app.subscription.view.PromotionStyle
import app.billing.format.PriceFormatter.formatDiscountedPrice
import app.billing.format.PriceFormatter.formatPrice
import app.billing.format.SubscriptionUtils.getPeriodsPerComparison
import app.subscription3.Position
import app.subscription3.PromotionProvider
import app.subscription3.SubscriptionState
import ui.carousel.UiState

class SubscriptionViewModel(
    val config: SubscriptionConfig,
) : ViewModel() {

    private val lazyValue: Any = lazyNone { Any() }

    /**
     * One store offering for a product: its trial length as returned by trialDays, a display
     * price, the price in micros (millionths of the currency unit, so 4990000 is 4.99) and an
     * optional original price, which createPlan uses as the price title when present.
     */
    data class ProductOffering(
        val product: Product,
        val trial: Int,
        val price: String,
        val priceMicros: Long,
        val originalPrice: String?,
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes the fields in a fixed order that createFromParcel reads back in the same order;
         * changing one side without the other shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(product, flags)
            writeInt(trial)
            writeString(price)
            writeLong(priceMicros)
            writeString(originalPrice)
        }

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which naming
         * the companion object provides.
         */
        companion object CREATOR : Parcelable.Creator<ProductOffering> {
            /**
             * The class-loader overload of readParcelable is deprecated on newer Android releases;
             * product and price are read with !!, so a parcel holding null there throws a
             * NullPointerException, while originalPrice stays nullable.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = ProductOffering(
                parcel.readParcelable<Product>(
                    ProductOffering::class.java.classLoader,
                )!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductOffering?>(size)
        }
    }

    /**
     * onPurchaseError logs its sku in the PurchaseFailed event, as the text "null" when unset, and
     * then clears it.
     */
    var selectedSku: Product? = null
    /**
     * Must contain every product the config refers to before trialDays, isTrialAvailable or
     * updatePlans run, since each looks products up with first and throws NoSuchElementException
     * on a miss.
     */
    var offerings: List<ProductOffering> = emptyList()
    /**
     * Buffered, so actions sent before anyone collects wait in the buffer; receiveAsFlow hands
     * each action to only one collector.
     */
    private val actions: Channel<SubscriptionAction> = Channel(Channel.BUFFERED)

    val actionFlow = actions.receiveAsFlow()
    /**
     * trySend never suspends; when the buffer is full the action is dropped and the failed result
     * is ignored.
     */
    fun sendAction(action: SubscriptionAction) {
        actions.trySend(action)
    }

    /**
     * state is the writable source that update calls change; uiState exposes the same flow
     * read-only.
     */
    internal val state: MutableStateFlow<UiState>
    internal val uiState: StateFlow<UiState>
    val openTime: Long

    init {
        // Starts from UiState.EMPTY and blanks either of the first two plans whose configured
        // product is EmptyProduct; the third plan and the prices keep their defaults until
        // updatePlans fills them.
        var firstPlanState = UiState.EMPTY
        val type = config.type
        // When productsConfig is not a SubscriptionState, priceSizeFix and showForeverPrice fall
        // back to false and showInstallmentPrice to true.
        firstPlanState = firstPlanState.copy(
            firstPlan = if (type.productsConfig.products.first != EmptyProduct) {
                firstPlanState.firstPlan
            } else {
                Plan.EMPTY
            },
            secondPlan = if (type.productsConfig.products.second != EmptyProduct) {
                firstPlanState.secondPlan
            } else {
                Plan.EMPTY
            },
            selectedPlanIndex = type.productsConfig.selectedProduct,
            oldInfoText = type.isOldInfoText,
            priceSizeFix = (type.productsConfig as? SubscriptionState)?.isEligible ?: false,
            showForeverPrice = (type.productsConfig as? SubscriptionState)?.isEnabled ?: false,
            showInstallmentPrice = (type.productsConfig as? SubscriptionState)?.isLoading ?: true,
        )
        state = MutableStateFlow(
            value = firstPlanState,
        )
        uiState = state.asStateFlow()
        // Recorded once, at construction, as epoch milliseconds.
        openTime = System.currentTimeMillis()
        // Gathers up to three non-null promotions when the type is a PromotionProvider; otherwise
        // the list is empty and is logged as an empty string.
        val promos = (config.type as? PromotionProvider)?.run {
            listOfNotNull(promotions.first, promotions.second, promotions.third)
        }.orEmpty()
        val placement = config.placement
        val source = config.source
        val subscriptionType = config.subscriptionType
        // Runs in init, so the open event is logged once per view model instance.
        Log2.logEvent(
            Log2.newMetricEvent("SubscriptionOpen") {
                put("placement", placement)
                put("type", subscriptionType)
                put("source", source)
                put("promotions", promos.joinToString())
                put("subscription", type)
            },
        )
    }

    /**
     * Throws NoSuchElementException when the product has no offering; with duplicate offerings the
     * first match wins.
     */
    fun trialDays(product: Product) = offerings.first { it.product == product }.trial

    /**
     * Checks product when it is set and purchase otherwise: a trial of 7 days gives true, 0 gives
     * false. EmptyProduct is tested first and always gives false, so its offerings are never
     * looked up.
     */
    fun isTrialAvailable(product: ProductWithDiscount): Boolean = if (
        product is EmptyProduct ||
        (product.product != null && trialDays(product.product!!) <= 0) ||
        (product.product == null && trialDays(product.purchase) <= 0)
    ) {
        false
    } else {
        true
    }

    fun onPurchaseError(errorType: PurchaseError, message: String?, hasMandate: Boolean) {
        val config = config
        // The first two error kinds mean the subscription screen could not be opened at all.
        when (errorType.ordinal) {
            0, 1 -> {
                Log2.logEvent(
                    AnalyticsEvent(
                        "SubscriptionOpenError",
                        EventParam("placement", config.placement),
                        EventParam("type", config.subscriptionType),
                    ),
                )
                sendAction(DismissAction)
                return
            }
            // Matching is by enum ordinal, so reordering PurchaseError changes which kinds land
            // here; only ordinals 3 and 4 reach the PurchaseFailed log, and every other kind
            // returns without logging or clearing selectedSku.
            3, 4 -> Unit
            else -> return
        }
        // A canceled flow logs user_cancel when hasMandate and otherwise the first 20 characters
        // of message; other kinds log the whole message, and a null message becomes the text
        // "null" through toString.
        Log2.logEvent(
            AnalyticsEvent(
                "PurchaseFailed",
                EventParam(
                    "error",
                    when (errorType) {
                        PurchaseError.PurchaseFlowCanceled -> when {
                            hasMandate -> "user_cancel"
                            else -> message?.take(20)
                        }
                        else -> message
                    }.toString(),
                ),
                EventParam("product", selectedSku?.sku.toString()),
                EventParam("placement", config.placement),
            ),
        )
        // Cleared only after the failure has been logged with it.
        selectedSku = null
    }

    fun selectPlan(index: Position) {
        // The index is written first so the check below reads the newly selected plan.
        state.update { it.copy(selectedPlanIndex = index) }
        // If the trial toggle is on but the new plan's trial product has no trial, the plans are
        // rebuilt with the toggle off, which also sets isTrialToggleChecked to false.
        if (uiState.value.isTrialToggleChecked &&
            !isTrialAvailable(getTrialProducts(config.type)[uiState.value.selectedPlanIndex])
        ) {
            updatePlans(false)
        }
    }

    fun updatePlans(isTrialChecked: Boolean) {
        // Rebuilds all three plans in one update and ends loading; if createPlan throws for a
        // product with no offering, the exception escapes before the new value is set, so state
        // stays unchanged.
        state.update {
            val type = config.type
            it.copy(
                periodDurationExplicit = type.productsConfig.periodDurationExplicit,
                firstPlan = createPlan(type, Position.FIRST, isTrialChecked),
                secondPlan = createPlan(type, Position.SECOND, isTrialChecked),
                thirdPlan = createPlan(type, Position.THIRD, isTrialChecked),
                subscriptionButtonText = type.subscriptionButtonText,
                subscriptionButtonTrialText = type.subscriptionButtonTrialText,
                isTrialToggleChecked = isTrialChecked,
                isLoading = false,
            )
        }
    }

    companion object {
        /**
         * With the trial toggle on, prefers the trial product at the position and falls back to
         * the regular product when that slot is EmptyProduct; with it off, takes the regular
         * product.
         */
        fun findDiscount(
            type: SubscriptionType,
            oldDiscountIndex: Position,
            isTrialChecked: Boolean,
        ) = when {
            isTrialChecked -> getTrialProducts(type)[oldDiscountIndex]
                .takeIf { it != EmptyProduct }
                ?: type.productsConfig.products.getProductAt(oldDiscountIndex)
            else -> type.productsConfig.products.getProductAt(oldDiscountIndex)
        }

        /**
         * An extension on SubscriptionViewModel so that code in the companion can read offerings
         * and call trialDays.
         */
        fun SubscriptionViewModel.createPlan(
            type: SubscriptionType,
            oldDiscountIndex: Position,
            isTrialChecked: Boolean,
        ): Plan {
            val productWithDiscount = findDiscount(type, oldDiscountIndex, isTrialChecked)
            val promotion = getPromotion(type, oldDiscountIndex)
            // Returns before any offering lookup, so empty slots need no offering.
            if (productWithDiscount == EmptyProduct) {
                return Plan.EMPTY
            }
            // product takes precedence over purchase; when both are set, purchase becomes the
            // trial product whose price can serve as the title below.
            val promotionSku = productWithDiscount.product ?: productWithDiscount.purchase
            // configuredProduct is the sku of promotionSku and must be non-null by the time the
            // Plan is built.
            val (productSku, productTrialSku, configuredProduct) = promotionSku.run {
                Triple(
                    this,
                    productWithDiscount.purchase.takeIf { productWithDiscount.product != null },
                    sku,
                )
            }
            // Scans for the offering of productSku and falls through to the throw at the end when
            // none matches.
            for (i in offerings) {
                if (i.product == productSku) {
                    val price = i.price
                    val originalPrice = i.originalPrice
                    val priceAmount = i.priceMicros

                    // Title precedence: the original price, then a discount block price computed
                    // from this price, then the promotion; a fixed amount of 100 gives no title,
                    // any other fixed amount a discounted price, a calculated one the base price
                    // scaled to this period, and otherwise the trial product's price or null.
                    val priceTitle = originalPrice
                        ?: if (type is SubscriptionType.Discount && type.discountBlockConfig.calculatePrice) {
                            formatDiscountedPrice(
                                type.discountBlockConfig.discount,
                                i.price,
                                i.priceMicros,
                            )
                        } else {
                            when (promotion) {
                                is Promotion.Discount.Fixed -> when (val value = promotion.amount) {
                                    100 -> null
                                    else -> {
                                        val other = offerings.first { it.product == productSku }
                                        formatDiscountedPrice(value, other.price, other.priceMicros)
                                    }
                                }
                                is Promotion.Discount.Calculated -> {
                                    val base = promotion.baseProduct
                                    val best = offerings.first { it.product == productSku }
                                    val worst = offerings.first { it.product == base }
                                    // The base price times the number of base periods per this
                                    // product's period, e.g. 9990000 micros × 12 = 119880000 when
                                    // the comparison yields 12; both products must be
                                    // Product.Subscription or the cast throws ClassCastException.
                                    val thisPriceMicros = worst.priceMicros * getPeriodsPerComparison(
                                        subscription = best.product as Product.Subscription,
                                        comparison = worst.product as Product.Subscription,
                                    )
                                    formatPrice(thisPriceMicros / 1E6, worst.priceMicros, worst.price)
                                }
                                else -> productTrialSku?.let {
                                    offerings.first { it.product == productTrialSku }.price
                                }
                            }
                        }

                    // Percent saved against the base product: with a base of 9990000 micros, 12
                    // periods and this price at 59990000, savings is 59990000 / 119880000 ≈ 0.5004
                    // and 100 × 0.4996 rounds to Discount(50).
                    val savingsInPercent = when (promotion) {
                        is Promotion.Popular -> PromotionStyle.Popular
                        is Promotion.Discount.Fixed -> PromotionStyle.Discount(promotion.amount)
                        is Promotion.Discount.Calculated -> {
                            val base = offerings.first { it.product == promotion.baseProduct }
                            val thisPriceMicros = base.priceMicros.toFloat() * getPeriodsPerComparison(
                                subscription = i.product as Product.Subscription,
                                comparison = base.product as Product.Subscription,
                            )
                            val savings = priceAmount / thisPriceMicros
                            PromotionStyle.Discount((100 * (1.0f - savings)).roundToInt())
                        }
                        is Promotion.BestOffer -> PromotionStyle.BestOffer
                        null -> null
                    }
                    // priceAmount is converted from micros to currency units, the trial comes from
                    // promotionSku (the same product as productSku), and the !! on sku throws if
                    // the configured product has none.
                    return Plan(
                        price = price,
                        priceAmount = priceAmount / 1E6,
                        priceTitle = priceTitle,
                        recurrence = productSku.productType,
                        trial = trialDays(promotionSku),
                        promotionStyle = savingsInPercent,
                        showOriginalPrice = originalPrice != null,
                        sku = configuredProduct!!,
                    )
                }
            }
            // Reached only when no offering matches productSku, with the same message that first
            // raises.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}

/**
 * Logs any value as its toString text, so null is recorded as "null".
 */
private fun ParamsBuilder.put(key: String, value: Any?) = addParam(Param(key, value.toString()))
