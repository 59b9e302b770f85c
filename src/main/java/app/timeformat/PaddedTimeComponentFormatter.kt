/*
 * Pads a formatted component to at least two characters with the locale's own zero digit, so 5
 * becomes 05.
 */
package app.timeformat

class PaddedTimeComponentFormatter(private val numberFormatter: NumberFormatter) :
  TimeComponentFormatter {
  override fun formatComponent(timeComponent: Number): String {
    val str = numberFormatter.format(timeComponent)
    val padFormatted = numberFormatter.format(0)

    return str.padStart(2, padFormatted.first())
  }
}
