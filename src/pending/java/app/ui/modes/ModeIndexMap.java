/*
 * Builds its lookup table once, at class load, sized to the list EnumValues.values(9) returns.
 */
package app.ui.modes;

import enums.EnumValues;

/** Maps enum ordinals to the branch indices of a when expression. */
public abstract class ModeIndexMap {

    public static final int[] switchMapping;

    static {
        // Entries left unassigned stay 0. The table needs at least nine entries, since indices 0
        // to 8 are written and an out-of-range index is not caught.
        int[] mapping = new int[EnumValues.values(9).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Ordinal 6 gets branch 3, ahead of ordinals 2 to 5, which take branches 4 to 7;
            // ordinals 7 and 8 take 8 and 9.
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
