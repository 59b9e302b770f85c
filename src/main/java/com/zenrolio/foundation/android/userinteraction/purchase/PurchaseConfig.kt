/*
 * Holds everything the purchase screen needs: the product and optional offering, text overrides,
 * the placement label, style resources and optional theme, vibration and sound overrides. It is
 * Parcelable so it can be placed in an intent extra. The Builder fills in only the product, app
 * name, theme styles and dark-theme flag, leaving the texts and placement blank. withPlacement
 * copies an existing config with a new placement.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import com.zenrolio.foundation.android.userinteraction.R
import android.os.Parcelable
import androidx.annotation.StyleRes
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PurchaseConfig(
    public val product: Product,

    public val appName: Int,

    public val featureTitle: String,

    public val featureSummary: String,

    public val supportSummary: String,

    public val placement: String,

    @StyleRes
    public val theme: Int,

    @StyleRes
    public val noInternetDialogTheme: Int,

    public val isDarkTheme: Boolean? = null,

    public val isVibrationEnabled: Boolean? = null,

    public val isSoundEnabled: Boolean? = null,

    public val offering: String? = null,

    public val forcePortraitOrientation: Boolean = true,
) : Parcelable {

    /**
     * setDarkTheme and useDarkTheme are separate: the first only stores the night-mode override,
     * while the second swaps both style resources to their dark variants; a caller who wants both
     * must call both.
     */
    public class Builder(
        private val product: Product,
        private val appName: Int,
    ) {

        private var darkTheme: Boolean? = null

        @StyleRes
        private var theme: Int = R.style.Theme_ZenroLio_UserInteraction_Premium

        @StyleRes
        private var noInternetDialogTheme: Int = R.style.Theme_ZenroLio_Base_NoInternetAlert

        public fun setDarkTheme(darkTheme: Boolean?) {
            this.darkTheme = darkTheme
        }

        public fun useDarkTheme() {
            this.theme = R.style.Theme_ZenroLio_UserInteraction_Premium_Dark
            this.noInternetDialogTheme = R.style.Theme_ZenroLio_UserInteraction_NoInternetAlert_Dark
        }

        /**
         * Texts and placement are built as empty strings, vibration, sound and offering stay null,
         * and forcePortraitOrientation keeps its default of true.
         */
        public fun build(): PurchaseConfig {
            return PurchaseConfig(
                product = product,
                appName = appName,
                featureTitle = "",
                featureSummary = "",
                supportSummary = "",
                placement = "",
                theme = theme,
                noInternetDialogTheme = noInternetDialogTheme,
                isDarkTheme = darkTheme
            )
        }
    }

    public companion object {
        /** The same config for another placement. */
        @JvmStatic
        public fun withPlacement(config: PurchaseConfig, placement: String): PurchaseConfig = config.copy(placement = placement)
    }
}
