package app.ads3

/** Shows the loaded banner once the in-house ad has had its minimum time on screen. */
class DelayedShowTask(private val view: BannerAdView, private val placement: String) : Runnable {
    override fun run() {
        BannerAdView.showBanner(view, placement)
    }
}
