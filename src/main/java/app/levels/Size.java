/*
 * Holds a single int value; four shared instances, 500, 600, 700 and 800, are built once when the
 * class loads.
 */
package app.levels;

public final class Size {
    public static final Size SMALL;
    public static final Size MEDIUM;
    public static final Size LARGE;
    public static final Size XLARGE;
    public final int value;

    static {
        Size small = new Size(500);
        Size medium = new Size(600);
        Size large = new Size(700);
        Size xlarge = new Size(800);
        SMALL = small;
        MEDIUM = medium;
        LARGE = large;
        XLARGE = xlarge;
    }

    /**
     * Any other value can still be made directly with this constructor.
     */
    public Size(int value) {
        this.value = value;
    }
}
