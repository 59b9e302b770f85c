package dates

import app.time3.LocalDate2

/** A run of days from start to end, both inclusive, during which a promotion is active. */
interface DatePeriod {
    val start: LocalDate2
    val end: LocalDate2

    companion object {
        /** The seasonal sale period of the current year (see Periods.getSeasonPeriod). */
        val defaultPeriods: List<DatePeriod>
            get() = Periods.getSeasonPeriod().let { listOf(DateRange(it.startDate, it.endDate)) }
    }
}
