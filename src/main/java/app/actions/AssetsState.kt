package app.actions

/** Loading result of the sound-effect assets: SuccessState, ErrorState or LoadingItem. */
sealed interface AssetsState
