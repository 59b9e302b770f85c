/*
 * One-shot layout listener: on the first global layout it unregisters itself from the view's tree
 * observer, then reports a scroll position of 0 to the styler, if there is one.
 */
package app.subscription;

import android.view.View;
import android.view.ViewTreeObserver;

import app.billing.format.StatusBarStyler;

public final class ViewCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final StatusBarStyler styler;

    public ViewCallbackListener(View view, StatusBarStyler statusBarStyler) {
        this.view = view;
        this.styler = statusBarStyler;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StatusBarStyler statusBarStyler = this.styler;
        // With a null styler, the callback only unregisters the listener.
        if (statusBarStyler != null) {
            statusBarStyler.onScrollChanged(0);
        }
    }
}
