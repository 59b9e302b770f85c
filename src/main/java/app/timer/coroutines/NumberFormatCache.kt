package app.timer.coroutines

import java.text.NumberFormat
import java.util.Locale

/** The number format of the default FORMAT locale, cached until that locale changes (callers check). */
object NumberFormatCache {
    @JvmField
    var locale: Locale? = null

    @JvmField
    var numberFormat: NumberFormat? = null
}
