package app.subscription4

import dates.DatePeriod
import dates.DateRange
import dates.Periods

/** The two sale periods of the year during which the 25% offer runs (see Periods). */
object SalePeriods {
    /** The days up to the last Friday of November. */
    val thirtyDayRange: DatePeriod
        get() = Periods.getSeasonPeriod().let { DateRange(it.startDate, it.endDate) }

    /** The three days after the last Friday of November. */
    val twentyFiveDayRange: DatePeriod
        get() = Periods.getPromoPeriod().let { DateRange(it.startDate, it.endDate) }
}
