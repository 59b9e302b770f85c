/*
 * Command carrying the YearMonth that the list should scroll to.
 */
package app.history

import java.time.YearMonth
import app.base.Command

data class ScrollToMonth(val month: YearMonth) : Command
