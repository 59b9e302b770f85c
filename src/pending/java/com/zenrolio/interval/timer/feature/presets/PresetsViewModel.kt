/*
 * Exposes the preset list as a UI state that starts out loading and empty, then fills from the
 * presets use case. The raw domain list is cached alongside the mapped items, so a locale change
 * can rebuild the displayed items without reading the source again.
 */
package com.zenrolio.interval.timer.feature.presets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import d8.Analytics
import h8.HapticFeedback
import j8.DispatcherProvider
import j8.StringProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import n7.BaseViewModel
import oa.PresetsUseCases
import pa.PresetItem
import pa.PresetItemMapper
import pa.PresetsDialogState
import pa.PresetsUiState

class PresetsViewModel(
    savedState: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider,
    private val analytics: Analytics,
    private val useCases: PresetsUseCases,
    private val presetItemMapper: PresetItemMapper,
    private val hapticFeedback: HapticFeedback,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(PresetsUiState(isLoading = true, presets = persistentListOf()))

    val uiState = _uiState.asStateFlow()

    private val _dialogState = MutableStateFlow(PresetsDialogState(false, PresetItem.EMPTY))

    val dialogState = _dialogState.asStateFlow()

    private var presets = emptyList<DomainPreset>()

    init {
        // The raw list is cached before mapping, and each emission replaces the whole state and
        // clears the loading flag.
        useCases.presets.observe()
            .onEach { presets = it }
            .map { presetItemMapper.map(it) }
            .onEach { presets -> _uiState.update { PresetsUiState(isLoading = false, presets = presets) } }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override suspend fun onLocaleChange() {
        // update retries its lambda if the state changed in the meantime, so the io-side mapping
        // may run more than once. isLoading is carried over while presets are re-mapped from the
        // cached list, which stays empty until the first emission.
        _uiState.update {
            withContext(dispatcherProvider.io) {
                PresetsUiState(isLoading = it.isLoading, presets = presetItemMapper.map(presets))
            }
        }
    }
}
