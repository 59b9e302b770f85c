/*
 * Builds a lookup from Orientation ordinals to the branch numbers SubscriptionLabels switches on:
 * slot 0 becomes 1, slot 1 becomes 2, and any further slot stays 0.
 */
package app.subscription2;

import app.subscription3.Orientation;

public abstract class OrientationSwitchMap {
    // Maps Orientation ordinals to the branch numbers used by SubscriptionLabels
    public static final int[] ORIENTATION_CASES;

    static {
        int[] cases = new int[Orientation.values().length];
        try {
            Orientation orientation = Orientation.VERTICAL;
            cases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Orientation orientation = Orientation.VERTICAL;
            cases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        ORIENTATION_CASES = cases;
    }
}
