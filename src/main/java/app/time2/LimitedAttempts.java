/*
 * Immutable pair of a used-attempt count and a total-attempt count, whose equality, hash and
 * string form all depend on both fields.
 */
package app.time2;

public final class LimitedAttempts implements AttemptLimit {
    /**
     * No range is checked, so used may be negative or exceed total.
     */
    public final int usedAttempts;
    public final int totalAttempts;

    public LimitedAttempts(int usedAttempts, int totalAttempts) {
        this.usedAttempts = usedAttempts;
        this.totalAttempts = totalAttempts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LimitedAttempts)) return false;
        LimitedAttempts that = (LimitedAttempts) o;
        return usedAttempts == that.usedAttempts &&
                totalAttempts == that.totalAttempts;
    }

    @Override
    public int hashCode() {
        // Combines the counts as used * 31 + total; for example, (2, 5) hashes to 2 * 31 + 5 = 67.
        return Integer.hashCode(usedAttempts) * 31 + Integer.hashCode(totalAttempts);
    }

    @Override
    public String toString() {
        return "Limited(usedAttempts=" + usedAttempts + ", totalAttempts=" + totalAttempts + ")";
    }
};
