/*
 * Merges optional override values into a base RegistryCallback: an argument equal to its sentinel
 * (TextAlign.UNSET, ProductType.UNSET, NONE_FLAG, PeriodCount.UNSET, null, or a mask with its type
 * bits clear) keeps the base field. When no argument sets a field to a different value, the same
 * base instance comes back; otherwise a new RegistryCallback is built field by field, taking each
 * set override and the base value for the rest.
 */
package app.billing.model

import style.PeriodCount
import style.PeriodUnit
import style.Price
import style.ProductType
import style.TextAlign
import style.Variant
import units.PackedValue

object PurchaseOverrides {
    val DEFAULT_MASK: Long = PackedValue.UNSPECIFIED
    const val NONE_FLAG: Int = 0

    /**
     * featuresMask counts as unset when its bits 32 to 39 are all zero, whatever its low 32 bits
     * hold; a set mask is compared with PackedValue.areEqual rather than ==.
     */
    fun copyWithOverrides(
        base: RegistryCallback,
        skuNameId: Int,
        productType: Int,
        featuresMask: Long,
        optimisticPrice: Price?,
        brand: Brand?,
        variant: Variant?,
        trialDurationDays: Int,
        trialPeriodCount: Int,
        trialPeriodUnit: PeriodUnit?
    ): RegistryCallback {
        // the mask carries no value when its type bits are clear
        val maskUnset = (featuresMask and 0xff00000000L) == 0L

        // nothing overrides the base: keep the same instance
        if ((skuNameId == TextAlign.UNSET || skuNameId == base.skuNameId) &&
            (maskUnset || PackedValue.areEqual(featuresMask, base.featuresMask)) &&
            (optimisticPrice == null || optimisticPrice == base.optimisticPrice) &&
            (productType == ProductType.UNSET || productType == base.productType) &&
            (brand == null || brand == base.brand) &&
            (variant == null || variant == base.variant) &&
            (trialDurationDays == NONE_FLAG || trialDurationDays == base.trialDurationDays) &&
            (trialPeriodCount == PeriodCount.UNSET || trialPeriodCount == base.trialPeriodCount) &&
            (trialPeriodUnit == null || trialPeriodUnit == base.trialPeriodUnit)
        ) {
            return base
        }

        // Each final value is the override when set, else the base value; an override equal to the
        // base falls back to the base, which holds the same value. Example: skuNameId UNSET and
        // productType 5 on a base with type 3 give the base's skuNameId and type 5.
        val finalSkuNameId: Int = skuNameId.takeIf { it != TextAlign.UNSET && it != base.skuNameId } ?: base.skuNameId
        val finalProductType: Int = productType.takeIf { it != ProductType.UNSET && it != base.productType } ?: base.productType
        val finalFeaturesMask: Long = featuresMask.takeIf { !maskUnset } ?: base.featuresMask
        val finalOptimisticPrice: Price? = optimisticPrice?.takeIf { it != base.optimisticPrice } ?: base.optimisticPrice
        val finalBrand: Brand? = if (brand != null) brand else if (base.brand == null) null else base.brand
        val finalVariant: Variant? = variant?.takeIf { it != base.variant } ?: base.variant
        val finalTrialDuration: Int = trialDurationDays.takeIf { it != NONE_FLAG && it != base.trialDurationDays } ?: base.trialDurationDays
        val finalTrialCount: Int = trialPeriodCount.takeIf { it != PeriodCount.UNSET && it != base.trialPeriodCount } ?: base.trialPeriodCount
        val finalTrialUnit: PeriodUnit? = trialPeriodUnit?.takeIf { it != base.trialPeriodUnit } ?: base.trialPeriodUnit
        return RegistryCallback(
            skuNameId = finalSkuNameId,
            productType = finalProductType,
            featuresMask = finalFeaturesMask,
            optimisticPrice = finalOptimisticPrice,
            brand = finalBrand,
            variant = finalVariant,
            trialDurationDays = finalTrialDuration,
            trialPeriodCount = finalTrialCount,
            trialPeriodUnit = finalTrialUnit
        )
    }
}
