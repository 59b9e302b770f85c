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

    sealed interface Error : AssetsModuleState {
        /** The module cannot be installed on this device. */
        data object NotAvailable : Error
    }
}

/** Reports asset module installs to analytics; the screens only hold it. */
class AssetsModuleInstallerLogger
