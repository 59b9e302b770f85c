package app.format

import android.content.Context
import app.timer.coroutines.priceText
import ui.carousel.UiState

/** The selected plan's price line: price per period, with its trial when it has one. */
internal fun UiState.priceDetailsText(context: Context): String = priceText(this, context)
