/*
 * Holds the fixed drawing settings for a gauge graphic. It has three gradients, each a color array
 * paired by index with a stop array of the same length that rises from 0 to 1, plus a width, a
 * scale factor, a stroke width and a discount label. The constructor fills every field from
 * constants and the default PromoConfig, and only strokeWidth, colorSet and pattern stay writable
 * afterwards. Dimensions separately carries twelve layout sizes.
 */
package app.ui.chart;

import android.content.res.Resources;
import android.util.TypedValue;

import app.settings.proto.Utils2;
import app.ui.util2.HashUtils;

public final class GaugeStyle {
    public final float[] accentStops;
    public final int[] accentColors;
    public final float[] gradientStops;
    public final int[] gradientColors;
    public final boolean isDarkTheme;
    public final int[] glowColors;
    public final float[] glowStops;
    public final float scale;
    public float strokeWidth;
    public final float width;
    public PromoView.PromoConfig colorSet;
    public String pattern;

    /**
     * Sizes PromoLayoutManager.computeLayout passes (positional) to the layout step (DispatchFunction 8).
     */
    public static final class Dimensions {
        public final float slantWidth;
        public final float iconEndMargin;
        public final float textEndInset;
        public final float iconWidth;
        public final float iconVerticalInset;
        public final float discountMargin;
        public final float discountInset;
        public final float textVerticalInset;
        public final float iconStartMargin;
        public final float discountPadding;
        public final float textStartInset;
        public final float strokeWidth;

        /**
         * Arguments are stored by name, but their order here differs from the field order above:
         * iconWidth comes first and strokeWidth second, so positional callers must follow this
         * parameter list.
         */
        public Dimensions(float iconWidth, float strokeWidth, float iconStartMargin, float iconEndMargin, float textVerticalInset, float textStartInset, float iconVerticalInset, float textEndInset, float slantWidth, float discountPadding, float discountMargin, float discountInset) {
            this.iconWidth = iconWidth;
            this.strokeWidth = strokeWidth;
            this.iconStartMargin = iconStartMargin;
            this.iconEndMargin = iconEndMargin;
            this.textVerticalInset = textVerticalInset;
            this.textStartInset = textStartInset;
            this.iconVerticalInset = iconVerticalInset;
            this.textEndInset = textEndInset;
            this.slantWidth = slantWidth;
            this.discountPadding = discountPadding;
            this.discountMargin = discountMargin;
            this.discountInset = discountInset;
        }
    }

    public GaugeStyle(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        this.colorSet = PromoView.PromoConfig.Companion.getDEFAULT();
        float dim = Utils2.toPixels(328.0f, 1);
        this.width = dim;
        // TypedValue unit 1 is dip, so the divisor is 50 dp converted to pixels for the current
        // display, and scale is width measured in units of that length.
        this.scale = dim / TypedValue.applyDimension(1, 50.0f, Resources.getSystem().getDisplayMetrics());
        this.strokeWidth = 7.6f;
        int discount = this.colorSet.getDiscount();
        // Built once from the default config, so a later change to colorSet does not update it; a
        // discount of 30 gives "-30%".
        this.pattern = "-" + discount + "%";
        int[] arr2 = new int[5];
        arr2[0] = -13290184;
        arr2[1] = -13290184;
        arr2[2] = -12105909;
        arr2[3] = -13092804;
        arr2[4] = -12632253;
        this.gradientColors = arr2;
        float[] arr = new float[5];
        arr[0] = 0.0f;
        arr[1] = (float) 0.25;
        // The uneven stops 0.25, 0.52 and 0.77 pair by index with the middle three gradientColors,
        // between the fixed ends at 0 and 1.
        arr[2] = (float) 0.52;
        arr[3] = (float) 0.77;
        arr[4] = 1.0f;
        this.gradientStops = arr;
        int[] arr3 = new int[3];
        arr3[0] = -12689;
        arr3[1] = -7251;
        arr3[2] = -13466;
        this.accentColors = arr3;
        float[] accentStops = new float[3];
        accentStops[0] = 0.0f;
        accentStops[1] = (float) 0.51;
        accentStops[2] = 1.0f;
        this.accentStops = accentStops;
        this.glowColors = new int[]{-1093019, -1696948};
        float[] glowStops = new float[2];
        glowStops[0] = 0.0f;
        glowStops[1] = 1.0f;
        this.glowStops = glowStops;
    }
}
