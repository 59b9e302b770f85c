package app.ads3

/** What a banner reports while it loads: requested, loaded or failed, and clicks. */
interface AdListener {
    fun onAdRequested()

    fun onAdLoaded(providerName: String)

    fun onAdFailedToLoad(errorCode: Int, errorMessage: String?)

    fun onAdClicked(providerName: String)
}
