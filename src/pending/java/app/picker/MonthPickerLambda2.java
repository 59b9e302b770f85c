/*
 * Holds a full argument set for DatePickerContent. When invoked with a composer as its first
 * argument, it calls DatePickerContent again with exactly those stored values.
 */
package app.picker;

import app.interval.util.ComposeUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-entry for DatePickerContent that replays a fixed argument set.
 */
public final class MonthPickerLambda2 implements Function2 {
    /**
     * The two plain ints are passed first, ahead of the two lists. The two index fields are passed
     * in after the lists, in the same order as stored.
     */
    public final int $year;
    public final int $month;
    public final List $years;
    public final List $months;
    public final int $yearIndex;
    public final int $monthIndex;
    /**
     * The four callbacks are handed to DatePickerContent in stored order, with the Function1 pair
     * first and the Function0 pair second.
     */
    public final Function1 $onYearChange;
    public final Function1 $onMonthChange;
    public final Function0 $onYearConfirm;
    public final Function0 $onMonthConfirm;

    public MonthPickerLambda2(int year, int month, List list, List list3, int yearIndex, int monthIndex, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int changed) {
        $year = year;
        $month = month;
        $years = list;
        $months = list3;
        $yearIndex = yearIndex;
        $monthIndex = monthIndex;
        $onYearChange = function1;
        $onMonthChange = function12;
        $onYearConfirm = function0;
        $onMonthConfirm = function02;
    }

    /**
     * The second argument is only read through intValue(), so its value never reaches the call. A
     * non-Number there makes the cast throw.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flag is fixed. For example, 14155776 | 1 = 14155777, which is the value
        // MonthPickerContentLambda passes, with the low bit set.
        ComposeUtilsKt.DatePickerContent($year, $month, $years, $months, $yearIndex, $monthIndex, $onYearChange, $onMonthChange, $onYearConfirm, $onMonthConfirm, (k0.p_2) obj, k0.A_2.w(14155777));
        return Unit.INSTANCE;
    }
}
