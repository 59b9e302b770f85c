/*
 * Forwards host lifecycle pause and resume to the container's current banner; pause also sets the
 * shared flag that suppresses trackShown's first-shown event.
 */
package app.ads3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BannerLifecycleObserver(val banner: BannerAdView) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        banner.bannerAd?.let {
            it.pause()
        }
        BannerAdView.pausedByLifecycle = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        banner.bannerAd?.let {
            it.resume()
        }
    }
}
