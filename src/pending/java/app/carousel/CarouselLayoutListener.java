/*
 * Layout-change listener bound to one CarouselLayoutManager. It passes every layout change, with
 * the view's new and old bounds, to the static CarouselLayoutManager.d along with that manager.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager.d(this.layoutManager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
