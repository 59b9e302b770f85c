/*
 * Error variant of AssetsState holding a UI message and a ProviderInterface type; toString prints
 * both under the name Error.
 */
package app.timer.ui3

import app.error.ProviderInterface
import app.ui.util2.UiText

data class ErrorState(
    val message: UiText,
    val type: ProviderInterface
) : AssetsState {
    override fun toString(): String = "Error(message=$message, type=$type)"
}
