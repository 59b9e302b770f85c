/*
 * Stateless PersonalizationData2 with a shared INSTANCE, where every Standard compares equal,
 * hashes to one constant and prints as "Standard".
 */
package app.time2;

public final class Standard implements PersonalizationData2 {
    public static final Standard INSTANCE = new Standard();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Standard)) return false;
        // With no fields to compare, any two Standard objects are equal, which keeps equals
        // consistent with the constant hashCode even if a second instance is built.
        return true;
    }

    @Override
    public final int hashCode() {
        return 592021941;
    }

    @Override
    public final String toString() {
        return "Standard";
    }

}
