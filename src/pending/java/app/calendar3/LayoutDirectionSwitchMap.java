package app.calendar3;

public abstract class LayoutDirectionSwitchMap {
    public static final int[] switchMap;

    static {
        // Sized from the enum so every ordinal is a valid index, and unmapped entries stay 0.
        int[] map = new int[w1.s_2.values().length];
        try {
            w1.s_2 ltr = w1.s_2.Ltr;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave the entry unmapped
        }
        switchMap = map;
    }
}
