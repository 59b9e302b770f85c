package assets

/** The asset module installer under the name TimerCoordinator and ServiceFactory import. */
typealias AssetsModuleInstaller = app.assets.AssetsModuleInstaller
