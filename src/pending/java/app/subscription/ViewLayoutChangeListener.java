/*
 * One-shot listener that, on the first layout change of the view it is attached to, unregisters
 * itself. It then stores measuredView's height in the holder keyed by the layout host's current
 * state key.
 */
package app.subscription;

import android.view.View;

import app.layout.LayoutHost;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final LayoutHost layoutHost;

    public final View measuredView;

    public ViewLayoutChangeListener(LayoutHost layoutHost, View view) {
        this.layoutHost = layoutHost;
        this.measuredView = view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // It unregisters from the view that fired the callback, which need not be measuredView.
        view.removeOnLayoutChangeListener(this);
        int height = this.measuredView.getHeight();
        LayoutHost layoutHost = this.layoutHost;
        layoutHost.getHolder(layoutHost.state.key).setHeight(height);
    }
}
