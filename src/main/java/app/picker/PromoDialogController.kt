/*
 * Bundles a coroutine scope, a feature-access provider imported under the alias PromoController,
 * and analytics callbacks for a promotional dialog. It also holds a config type that describes one
 * dialog's content and its event names.
 */
package app.picker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.RequestCallbacks
import app.premium.gate.FeatureAccessProvider as PromoController
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the dependencies used for the promotional dialog.
 */
class PromoDialogController(
    private val coroutineScope: CoroutineScope,
    val promoController: PromoController,
    private val analytics: RequestCallbacks,
) {

    /**
     * Describes one promo dialog: string and drawable resource ids for its title, message, image
     * and button, plus the analytics event names for show, button click and close.
     */
    data class PromoDialogConfig(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @DrawableRes val imageRes: Int,
        @StringRes val buttonTextRes: Int,
        val showEvent: String,
        val buttonClickEvent: String,
        val closeEvent: String,
    )
}
