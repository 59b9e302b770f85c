package app.ads.init

/** Waits in AdInitRegistry.pending and is told once the ad providers have been initialized. */
fun interface InitializationListener {
    fun onInitialize()
}
