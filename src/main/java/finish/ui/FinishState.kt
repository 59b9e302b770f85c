package finish.ui

/** The finish screen's state: FinishContent takes the UiState that FinishViewModel.uiStateFlow holds. */
typealias FinishState = UiState
