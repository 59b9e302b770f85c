/*
 * Formats numbers with the default locale's NumberFormat, built once on first use and then reused.
 */
package app.timeformat

import java.text.NumberFormat

class LocalNumberFormatter : NumberFormatter {
  private val numberFormat = lazy { NumberFormat.getInstance() }

  override fun format(number: Number): String {
    return numberFormat.value.format(number)
  }
}
