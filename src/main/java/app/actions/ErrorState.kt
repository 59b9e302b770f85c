/*
 * Failed asset-loading state holding a display message and an error kind, printed as Error(...).
 */
package app.actions

import app.error.ProviderInterface
import app.text.UiText

data class ErrorState(
    val message: UiText,
    val type: ProviderInterface
) : AssetsState {
    override fun toString(): String = "Error(message=$message, type=$type)"
}
