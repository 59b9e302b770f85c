package com.zenrolio.foundation.advertising.inhouse

/** Which in-house banner a unit shows: remove ads (one-time purchase), subscribe, or promote another app. */
sealed class BannerToShow {
    data object Purchase : BannerToShow()

    data object Subscribe : BannerToShow()

    data class Promote(val app: CrossPromoBannerApp) : BannerToShow()
}
