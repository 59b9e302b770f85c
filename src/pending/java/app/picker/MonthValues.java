package app.picker;

import app.util2.AppUtils;
import kotlin.enums.EnumEntries;
import java.time.Month;

public abstract class MonthValues {
    /**
     * Built once at class load from the twelve Month constants, January through December.
     */
    public static final EnumEntries months = AppUtils.enumEntries(Month.values());
}
