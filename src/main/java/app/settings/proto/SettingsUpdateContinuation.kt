/*
 * Extension helpers that rebuild a settings snapshot: each runs a suspending block on one nested
 * state and copies the result back, leaving the other parts unchanged.
 */
package app.settings.proto

import app.settings.PersistentAppState
import app.settings.PersistentPromoState
import app.settings.PersistentUiState
import app.settings.Settings2

class SettingsUpdateContinuation {
  suspend fun Settings2.updateAppState(block: suspend PersistentAppState.() -> PersistentAppState) =
    copy(appState = appState.block())

  /**
   * Can be called inside an updateAppState block to reach promoState two levels below Settings2.
   */
  suspend fun PersistentAppState.updateProductsState(block: suspend PersistentPromoState.() -> PersistentPromoState) =
    copy(promoState = promoState.block())

  suspend fun Settings2.updateUiState(block: suspend PersistentUiState.() -> PersistentUiState) =
    copy(uiState = uiState.block())
}
