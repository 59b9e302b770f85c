/*
 * Supplies its own layout params for children declared in XML, added without params, or added with
 * params of another type; with no children it measures through the superclass and places nothing.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CrossPromotionAppListView extends ViewGroup {

    public CrossPromotionAppListView(Context context) {
        super(context);
        initDensity();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDensity();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDensity();
    }

    public CrossPromotionAppListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDensity();
    }

    public void setAppClickListener(AppClickListener clickListener) {
    }

    public final void initDensity() {
        float density = getContext().getResources().getDisplayMetrics().density;
        float densityCopy = getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads child attributes from XML through the context, so attributes declared on children
        // in a layout file reach this group.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without params get the full parent width and a height that wraps their
        // content.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams params) {
        // Rebuilds params of another type from their base width and height, dropping any extra
        // fields they carried.
        return new LayoutParams(params);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int childAvailWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            throw null;
        } else {
            // An empty group takes the default size that the superclass derives from the measure
            // specs and its minimum size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children there is nothing to place, so the call returns without work.
        if (getChildCount() != 0) {
            throw null;
        }
    }

    public interface AppClickListener {
    }
}
