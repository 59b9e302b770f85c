package app.time2;

public final class TimeConverter implements TimeComponentsProvider {
    /**
     * Раскладывает длительность на часы, минуты и секунды.
     */
    @Override
    public final TimeComponents toComponents(long milliseconds) {
        // A negative duration is split by its absolute value.
        if (milliseconds < 0L) {
            milliseconds = -milliseconds;
        }
        long hours = milliseconds / 3_600_000L;
        int minutes = (int) (milliseconds / 60_000L % 60L);
        int seconds = (int) (milliseconds / 1_000L % 60L);
        return new TimeComponents(hours, minutes, seconds);
    }
}
