package app.assets

/**
 * The on-demand module with the sound effects and featured-workout media. In this build those
 * assets ship inside the app (assets/sounds), so the module is always installed and an install
 * request has nothing to fetch.
 */
class AssetsModuleInstaller {
    val installState: AssetsModuleState
        get() = AssetsModuleState.Installed

    fun installFeaturedAssetsModule() {
        // Already installed: nothing to download.
    }
}

/** Whether the asset module can be used. */
sealed interface AssetsModuleState {
    data object Installed : AssetsModuleState

    sealed interface Error : AssetsModuleState, app.error.ProviderInterface {
        /** The module cannot be installed on this device. */
        data object NotAvailable : Error
    }
}

/** Reports asset module install failures to analytics. */
class AssetsModuleInstallerLogger(private val analytics: app.analytics2.RequestCallbacks) {
    /** A failed download, under the tag of the screen that needed it (sounds, workoutAnimation). */
    fun reportDownloadAssetsModuleError(error: app.error.ProviderInterface, tag: String) {
        analytics.onFailed("AssetsModuleDownloadError $tag", IllegalStateException(error.toString()))
    }
}
