/*
 * Runs once after a layout pass: it unregisters itself, then stores the app bar and title scroll
 * positions on the discount view from the title's top and bottom edges.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAdvancedDiscountBinding;

public final class DiscountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final DiscountSubscriptionView block;

    public final IncludeAdvancedDiscountBinding binding;

    public DiscountLayoutListener(View view, DiscountSubscriptionView block, IncludeAdvancedDiscountBinding binding) {
        this.view = view;
        this.block = block;
        this.binding = binding;
    }

    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DiscountSubscriptionView block = this.block;
        IncludeAdvancedDiscountBinding binding = this.binding;
        // Both positions are offset by the selected position: a title top of 400, a bottom of 460
        // and a selected position of 100 give 300 and 360.
        block.setAppBarScrollPosition(binding.title.getTop() - block.getSelectedPosition());
        block.setTitleScrollPosition(binding.title.getBottom() - block.getSelectedPosition());
    }
}
