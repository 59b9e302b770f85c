/*
 * A MaterialToolbar that draws a thin line along its bottom edge and switches that line together
 * with its elevation. The constructor reads two styled attributes, a visibility flag and a line
 * thickness. It records the current elevation and drops elevation to zero when the line is off.
 * onDraw paints the line after the normal toolbar drawing, and setShadowVisibility later toggles
 * the line and the elevation together.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;
import com.interval.timer.workout.tabata.hiit.free.R;

import lazyinit.LazyFactory;
import lazyinit.LazyValue;

import support.SupportUtils;

import markers.ConstructorMarker;

import styleable.ToolbarRedistStyleable;

import resources.ColorProvider;

public final class ToolbarRedist extends MaterialToolbar {

    public final LazyValue strokeColor;

    public final float strokeWidth;
    public final Paint strokePaint;

    public boolean shadowVisible;
    public float elevation;
    public ToolbarRedist(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes null attrs and
        // R.attr.toolbarStyle as the default style attribute.
        this(context, null, 0, 6, null);
    }

    public ToolbarRedist(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ToolbarRedist(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeColor = LazyFactory.create(new ColorProvider(context, R.color.redist_stroke));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; reading the color here forces the lazy stroke color
        // during construction.
        Paint paint = new Paint(1);
        paint.setColor(getStrokeColor());
        this.strokePaint = paint;
        this.shadowVisible = true;
        this.elevation = getElevation();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ToolbarRedistStyleable.attributes, defStyleAttr, 0);
        SupportUtils.checkExpressionNotNull(typedArray, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        this.shadowVisible = typedArray.getBoolean(1, true);
        // The thickness comes from attribute index 0, in pixels. It defaults to half a
        // density-independent pixel truncated to int: density 3.0 gives 1.5 and so 1 px, while
        // density 1.0 gives 0.5 and so 0 px, with no visible line.
        this.strokeWidth = typedArray.getDimensionPixelSize(
                0,
                (int) (0.5f * Resources.getSystem().getDisplayMetrics().density));
        // The elevation is captured before it may be set to zero, so setShadowVisibility can
        // restore it.
        this.elevation = getElevation();
        if (!this.shadowVisible) {
            setElevation(0.0f);
        }
        typedArray.recycle();
    }

    public ToolbarRedist(Context context, AttributeSet attrs, int defStyleAttr, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.toolbarStyle : defStyleAttr);
    }
    private int getStrokeColor() {
        return ((Number)strokeColor.getValue()).intValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        SupportUtils.checkParameterNotNull(canvas, "canvas");
        super.onDraw(canvas);

        if (shadowVisible) {
            float left = 0;
            canvas.drawRect(left, (getHeight() - this.strokeWidth), (float) getWidth(), (float) getHeight(), this.strokePaint);
        }
    }

    public final void setShadowVisibility(boolean shadowVisible) {
        if (this.shadowVisible == shadowVisible) {
            return;
        }
        this.shadowVisible = shadowVisible;
        setElevation(shadowVisible ? this.elevation : 0.0f);
        // invalidate makes onDraw run again, so the bottom line appears or disappears along with
        // the elevation change.
        invalidate();
    }

}
