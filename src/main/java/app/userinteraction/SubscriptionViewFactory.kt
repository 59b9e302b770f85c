package app.userinteraction

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

/** Builds one part of the paywall (plans, trial toggle, the whole standard/discount/win-back screen). */
interface SubscriptionViewFactory {
    fun createView(context: Context, parent: FrameLayout?, config: SubscriptionConfig): View
}
