/*
 * Task that refreshes the discount block's countdown: when run, it calls updateCountdown with the
 * config and the secondary text view.
 */
package app.ui.layout;

import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig;

public final class DiscountBlockRunnable implements Runnable {
    public final TextView textView;
    public final DiscountSubscriptionView block;

    public final DiscountBlockConfig config;

    public final TextView secondaryTextView;

    public DiscountBlockRunnable(TextView textView, DiscountSubscriptionView block, DiscountBlockConfig config, TextView secondaryTextView) {
        this.textView = textView;
        this.block = block;
        this.config = config;
        this.secondaryTextView = secondaryTextView;
    }

    public final void run() {
        // Skips the update once the primary view is no longer attached to a window, so a task that
        // fires after the screen is gone does nothing.
        if (this.textView.isAttachedToWindow()) {
            DiscountSubscriptionView block = this.block;
            DiscountBlockConfig discountBlockConfig = this.config;
            TextView textView = this.secondaryTextView;
            block.updateCountdown(discountBlockConfig, textView);
        }
    }
}
