package app.time2;

public final class TimeConverter implements TimeComponentsProvider {
    /**
     * Раскладывает длительность на часы, минуты и секунды.
     */
    public final TimeComponents toComponents(long milliseconds) {
        // Only negative durations are rewritten by Dc.b_2.r before splitting. Non-negative input
        // is used unchanged.
        if (milliseconds < 0L) {
            milliseconds = Dc.b_2.r(milliseconds);
        } else {
            Dc.a_2 companion = Dc.b_2.b;
        }
        long hours = Dc.b_2.p(milliseconds, Dc.d_2.HOURS);
        int minutes = Dc.b_2.h(milliseconds);
        int seconds = Dc.b_2.j(milliseconds);
        Dc.b_2.i(milliseconds);
        return new TimeComponents(hours, minutes, seconds);
    }
};
