/*
 * Builds, once at class load, the entry list of every java.time.DayOfWeek via
 * AppUtils.enumEntries.
 */
package app.calendar4;

import app.util2.AppUtils;

import java.time.DayOfWeek;

public abstract class DaysOfWeek {
    public static final pc.b_2 DAYS;
    static {
        final DayOfWeek[] values = DayOfWeek.values();
        DAYS = AppUtils.enumEntries(values);
    }
}
