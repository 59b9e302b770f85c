/*
 * Holds a singleton plus two static c_2 values, each built once from a fixed integer key, false
 * and a HistoryContent field.
 */
package app.calendar;

import s0.c_2;

public final class HistoryComposables {

    public static final HistoryComposables INSTANCE = new HistoryComposables();

    public static final c_2 lambdaOne = new c_2(-1282818314, false, HistoryContent.first);

    public static final c_2 lambdaTwo = new c_2(-2145794324, false, HistoryContent.second);
}
