/*
 * Implements CalendarSource and keeps the SwitchingProvider it is constructed with as its only
 * field.
 */
package app.di;

import app.calendar2.CalendarSource;

public final class AnalyticsProvider implements CalendarSource {

    public final SwitchingProvider switchingProvider;

    public AnalyticsProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
