/*
 * Immutable hours, minutes and seconds triple, as TimeConverter produces when splitting a
 * duration. It offers positional component1 to component3 accessors for destructuring, along with
 * value equality, hashing and a readable string.
 */
package app.time2;

public final class TimeComponents {
    /**
     * Hours is an unbounded long, so it is not wrapped at 24, while minutes and seconds are ints
     * whose ranges the constructor does not check.
     */
    public final long hours;
    public final int minutes;
    public final int seconds;

    public TimeComponents(long hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public long component1() {
        return hours;
    }

    public int component2() {
        return minutes;
    }

    public int component3() {
        return seconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeComponents)) return false;
        TimeComponents that = (TimeComponents) o;
        return hours == that.hours &&
                minutes == that.minutes &&
                seconds == that.seconds;
    }

    @Override
    public int hashCode() {
        // The hash is (hours hash * 31 + minutes) * 31 + seconds; for example, (1, 2, 3) gives (1
        // * 31 + 2) * 31 + 3 = 1026.
        int hash = Long.hashCode(hours) * 31;
        int combined = (hash + Integer.hashCode(minutes)) * 31;
        return Integer.hashCode(seconds) + combined;
    }

    @Override
    public String toString() {
        return "TimeComponents(hours=" + hours + ", minutes=" + minutes + ", seconds=" + seconds + ")";
    }
};
