/*
 * GradientDrawable whose constructor gives a white, fully opaque tint and a zero-width translucent
 * stroke; setFill then sets a fill colour, corner radius, matching tint and auto-mirroring, and
 * returns itself for chaining.
 */
package ui.dialog.style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawable extends GradientDrawable {

    public RoundedDrawable() {
        applyTint(Color.WHITE);
        applyStroke(false);
    }

    /**
     * 应用渲染
     *
     * @param color 颜色
     */
    private void applyTint(int color) {
        setTint(color);
        // 255 is the largest alpha, so the drawable draws fully opaque.
        setAlpha(255);
    }

    /**
     * 应用颜色样式
     *
     * @param mirrored 倒影
     */
    private void applyStroke(boolean mirrored) {
        setAutoMirrored(mirrored);
        setStroke(0, Color.argb(100,
                0x7D, 0x7F, 0x5F
        ));
    }

    public RoundedDrawable setFill(int color, int radius) {
        // 设置 背景色
        setColor(color);
        // 设置圆角
        setCornerRadius(radius);
        // 应用渲染
        applyTint(color);
        // 应用颜色样式
        applyStroke(true);
        return this;
    }
}
