/*
 * Supplies a fresh CalendarState on demand by keeping the five constructor values in fields and
 * passing them, with null as a sixth argument, to a new CalendarState on each invoke.
 */
package app.calendar;

import java.time.DayOfWeek;
import java.time.YearMonth;

import com.kizitonwose.calendar.core.OutDateStyle;

import kotlin.jvm.functions.Function0;

public final class MonthStateFactory implements Function0 {
    public final YearMonth $startMonth;
    public final YearMonth $currentMonth;
    public final DayOfWeek $firstDayOfWeek;
    public final YearMonth $firstVisibleMonth;
    public final OutDateStyle $monthData;

    public MonthStateFactory(YearMonth yearMonth, YearMonth yearMonth2, DayOfWeek dayOfWeek, YearMonth yearMonth3, OutDateStyle monthLayoutStyle) {
        this.$startMonth = yearMonth;
        this.$currentMonth = yearMonth2;
        this.$firstDayOfWeek = dayOfWeek;
        this.$firstVisibleMonth = yearMonth3;
        this.$monthData = monthLayoutStyle;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so two calls give two distinct CalendarState objects built from the
        // same captured months, first day of week and OutDateStyle.
        return new CalendarState(this.$startMonth, this.$currentMonth, this.$firstDayOfWeek, this.$firstVisibleMonth, this.$monthData, null);
    }
}
