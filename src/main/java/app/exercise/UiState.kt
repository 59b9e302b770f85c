/*
 * Holds the immutable snapshot rendered by the exercise edit screen: resolved-later texts,
 * animated values, card button states, and flags for name validity, last-rest visibility and
 * saving.
 */
package app.exercise

import app.text.UiText
import app.ui.card2.CardState
import app.ui5.AnimatedNumberInfo

internal data class UiState(
    val title: UiText,
    val name: UiText,
    val isValidName: Boolean,
    val nameErrorMessage: UiText?,
    val setsData: AnimatedNumberInfo,
    val workData: AnimatedNumberInfo,
    val restData: AnimatedNumberInfo,
    val lastRestData: AnimatedNumberInfo,
    val lastRestVisible: Boolean,
    val setsCardState: CardState,
    val workCardState: CardState,
    val restCardState: CardState,
    val lastRestCardState: CardState,
    val saveButtonEnabled: Boolean,
)
