/*
 * A ViewGroup that lays out no children: every constructor calls readDisplayDensity, the
 * layout-param factories give children full width and content height, and both onMeasure and
 * onLayout throw as soon as any child is present. With no children it measures like a plain
 * ViewGroup.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import crosspromo.AppClickListener;

public class CrossPromoDrawerPlusAppListView extends ViewGroup {

    public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readDisplayDensity();
    }

    public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDisplayDensity();
    }

    public CrossPromoDrawerPlusAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDisplayDensity();
    }

    public CrossPromoDrawerPlusAppListView(Context context) {
        super(context);
        readDisplayDensity();
    }

    public final void readDisplayDensity() {
        float density = getContext().getResources().getDisplayMetrics().density;
        float metricsDensity = getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // A child added without its own params gets the full parent width and a height that wraps
        // its content.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds params from the XML attributes of a child element inflated into this view.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // throw null raises a NullPointerException, so any attached child crashes layout.
        if (this.getChildCount() != 0) {
            // Child views are not supported
            throw null;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement runs before layout, so an attached child fails here first and onLayout's
        // check is only reached if measuring is skipped.
        if (this.getChildCount() != 0) {
            int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
            MeasureSpec.getSize(heightMeasureSpec);
            MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
            // Child views are not supported
            throw null;
        }

        // With zero children, ViewGroup uses View's default sizing: an EXACTLY or AT_MOST width
        // spec of 400 px yields 400 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAppClickListener(AppClickListener listener) {
    }
}
