/*
 * Holds the seven DayOfWeek values as EnumEntries, computed once at class load.
 */
package app.calendar2;

import app.enums.EnumEntries;
import app.util2.AppUtils;

import java.time.DayOfWeek;

public abstract class WeekDayList {
    public static final EnumEntries weekDays = AppUtils.enumEntries(DayOfWeek.values());
}
