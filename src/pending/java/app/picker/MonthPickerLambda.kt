/*
 * A single function object fills four roles for a MonthPickerBottomSheet. caseIndex 0 returns
 * month labels, 1 the year numbers, and 2 the year labels. Any other index logs a close click and
 * dismisses the sheet.
 */
package app.picker

import app.analytics.DispatchFunction1
import app.picker.months
import com.zenrolio.interval.timer.commons.ui.bottomsheet.MonthPickerBottomSheet
import java.time.Year
import java.time.format.TextStyle

// Lazy values and the close action of MonthPickerBottomSheet, chosen by caseIndex.
class MonthPickerLambda(
    private val sheet: MonthPickerBottomSheet,
    private val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val _this = sheet
        return when (caseIndex) {
            0 -> {
                val monthNames = months
                val mapped = ArrayList<String>()
                for (m in monthNames) {
                    // Each entry of months gets one TextStyle.FULL label, in the same order.
                    mapped.add(_this.yearMonthFormatter.formatMonth(m, TextStyle.FULL))
                }
                mapped
            }
            1 -> {
                // The range is inclusive: minYear 2020 and maxYear 2022 give [2020, 2021, 2022].
                // If minYear is greater than maxYear, the list is empty.
                val yearsRange = _this.currentConfig.minYear.value .. _this.currentConfig.maxYear.value
                yearsRange.toList()
            }
            2 -> {
                val years = _this.yearOptions
                val mappedYears = ArrayList<String>()
                for (item in years) {
                    val yearInt = item.toInt()
                    // Each option is turned into a java.time.Year before formatting, so the labels
                    // keep yearOptions' order.
                    mappedYears.add(_this.yearMonthFormatter.formatYear(Year.of(yearInt)))
                }
                mappedYears
            }
            else -> {
                // Cases 0 to 2 return lists; this branch returns whatever dismiss() returns.
                _this.analytics.requestData(
                    "HistoryMonthBottomSheetCrossClick",
                    DispatchFunction1(1)
                )
                _this.dismiss()
            }
        }
    }
}
