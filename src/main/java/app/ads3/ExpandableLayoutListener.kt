package app.ads3

import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits for the first layout pass that gives [view] a width, then stops listening and loads the
 * banner of [bannerAdView] (the banner size depends on the measured width).
 */
class ExpandableLayoutListener(
    private val view: View,
    private val bannerAdView: BannerAdView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth == 0) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        bannerAdView.loadBannerAd()
    }
}
