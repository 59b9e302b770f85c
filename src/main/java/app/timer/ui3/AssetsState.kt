package app.timer.ui3

/** The workout preview's animation assets: EnterState while they install, ExitState once installed, ErrorState on failure. */
sealed interface AssetsState

data object EnterState : AssetsState

data object ExitState : AssetsState
