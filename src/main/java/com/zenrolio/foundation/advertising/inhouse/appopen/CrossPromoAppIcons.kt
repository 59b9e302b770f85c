package com.zenrolio.foundation.advertising.inhouse.appopen

import android.view.View
import androidx.core.view.isVisible
import app.R

/** The icon drawable of the promoted app; this build carries none, so the icon view is left empty. */
val CrossPromoAppOpenApp.iconResId: Int get() = 0

/** Shows or hides the remove-ads row of the cross-promo screen. */
internal fun View.showRemoveAdsButton(show: Boolean) {
    findViewById<View>(R.id.remove_ads)?.isVisible = show
}
