/*
 * Holds a card's text, its mode and its click handlers; the plus and minus handlers take a
 * Boolean.
 */
package app.ui.card

import app.text.TextData
import app.timer.CardMode
import kotlin.Unit

data class CardState(
    val textData: TextData,
    val cardState: CardMode,
    val onMinusClick: (Boolean) -> Unit,
    val onPlusClick: (Boolean) -> Unit,
    val onClick: () -> Unit
)
