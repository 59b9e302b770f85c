package app.presets.ui

// Builds the initial state from the stored settings
internal suspend fun PresetListViewModel.loadWorkoutState(): PresetsUiState {
    val settings = settingsController.first()
    // True only when a legacy version exists and was not dismissed.
    val showError = userInfoProvider.hasLegacyVersion && !settings.appState.workoutsTabVisitedAfterConstructorUpdate
    return PresetsUiState.DEFAULT.copy(dotIndicatorVisible = showError)
}
