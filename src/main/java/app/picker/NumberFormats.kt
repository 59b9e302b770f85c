package app.picker

import app.timeformat.NumberFormatter

/** A whole number in the user's locale, as IntPickerSheet labels its rows. */
internal fun NumberFormatter.formatInteger(value: Int): String = format(value)
