package app.ui.chart;

import android.content.res.Resources;
import android.util.TypedValue;

import app.settings.proto.Utils2;
import app.ui.util2.HashUtils;

/**
 * Colour and stop arrays are paired by index and must stay the same length.
 */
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
    /**
     * colorSet and strokeWidth are the only mutable style fields.
     */
    public PromoView.PromoConfig colorSet;
    public String discountText;

    public static final class Dimensions {
        public final float alpha;
        public final float bottom;
        public final float cornerRadius;
        public final float left;
        public final float lineWidth;
        public final float offsetX;
        public final float offsetY;
        public final float radius;
        public final float right;
        public final float scaleFactor;
        public final float spacing;
        public final float top;

        public Dimensions(float left, float top, float right, float bottom, float radius, float spacing, float lineWidth, float cornerRadius, float alpha, float scaleFactor, float offsetX, float offsetY) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.radius = radius;
            this.spacing = spacing;
            this.lineWidth = lineWidth;
            this.cornerRadius = cornerRadius;
            this.alpha = alpha;
            this.scaleFactor = scaleFactor;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public GaugeStyle(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        // This must be assigned before discountText reads colorSet.discount.
        this.colorSet = PromoView.PromoConfig.DEFAULT;
        float dim = Utils2.toPixels(328.0f, 1);
        this.width = dim;
        // Unit 1 is COMPLEX_UNIT_DIP, so the divisor is 50 dp in pixels. If toPixels also yields
        // dp, scale is 328 / 50 = 6.56 on every density.
        this.scale = dim / TypedValue.applyDimension(1, 50.0f, Resources.getSystem().getDisplayMetrics());
        this.strokeWidth = 7.6f;
        String discount = this.colorSet.discount;
        this.discountText = HashUtils.concat(discount, "-", "%");
        // Five colours pair with the five gradientStops below.
        int[] arr2 = new int[5];
        arr2[0] = -13290184;
        arr2[1] = -13290184;
        arr2[2] = -12105909;
        arr2[3] = -13092804;
        arr2[4] = -12632253;
        this.gradientColors = arr2;
        // Stops must rise from 0 to 1: 0, 0.25, 0.52, 0.77, 1.
        float[] arr = new float[5];
        arr[0] = 0.0f;
        arr[1] = (float) 0.25;
        arr[2] = (float) 0.52;
        arr[3] = (float) 0.77;
        arr[4] = 1.0f;
        this.gradientStops = arr;
        // Three accent colours pair with three stops: 0, 0.51, 1.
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
        // Two glow colours span stops 0 and 1.
        this.glowColors = new int[]{-1093019, -1696948};
        float[] glowStops = new float[2];
        glowStops[0] = 0.0f;
        glowStops[1] = 1.0f;
        this.glowStops = glowStops;
    }
}
