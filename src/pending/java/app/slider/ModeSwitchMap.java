/*
 * Lookup from TimingMode ordinals to branch numbers in which only slot 1 maps to 1 and every other
 * slot stays 0.
 */
package app.slider;

public abstract class ModeSwitchMap {
    // Maps TimingMode ordinals to branch numbers
    public static final int[] MODE_CASES;

    static {
        int[] cases = new int[TimingMode.values().length];
        try {
            TimingMode mode = TimingMode.Immediately;
            cases[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        MODE_CASES = cases;
    }
}
