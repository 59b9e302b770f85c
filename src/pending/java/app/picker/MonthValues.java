/*
 * Holds one static value built from all twelve Month constants at class load.
 */
package app.picker;

import java.time.Month;

public abstract class MonthValues {
    public static final pc.b_2 months = g9.a_2.u(Month.values());
}
