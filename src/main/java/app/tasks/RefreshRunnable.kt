package app.tasks

import android.content.Context
import app.ads3.BannerAdView

/** Runnables merged by kind. Kind 1: the debug cross-promo test shows the next in-house banner. */
class RefreshRunnable(private val kind: Int, private val target: Any, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as BannerAdView).loadInHouseAd()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
