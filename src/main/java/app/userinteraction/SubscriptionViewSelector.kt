/*
 * Chooses between a vertical and a horizontal plans view for the subscription screen. It decides
 * from an orientation value in the products config, the device orientation and the product count,
 * and keeps the created view for later access.
 */
package app.userinteraction

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import com.zenrolio.foundation.android.userinteraction.subscription.model.toList
import app.subscription.view.PlansView
import app.subscription.view.SubscriptionHorizontalView
import app.subscription.view.VerticalPlansView
import app.subscription3.Orientation
import app.subscription3.SubscriptionState
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

class SubscriptionViewSelector : SubscriptionViewFactory {

    var view: PlansView? = null
        private set

    override fun createView(
        context: Context,
        parent: FrameLayout?,
        config: SubscriptionConfig
    ): View {
        val state = config.options.productsConfig as? SubscriptionState
        // If the products config is not a SubscriptionState, the safe cast gives null and the
        // choice falls back to HORIZONTAL.
        val orientation = state?.offer ?: Orientation.HORIZONTAL

        val isLandscape = context.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
        // The product list is only inspected in landscape
        val hasMultipleValues =
            isLandscape && config.options.productsConfig.products.toList().size > 1
        // A non-horizontal value in portrait gives the vertical view. In landscape, two products
        // force the horizontal view, while one product still gives the vertical view.
        val shouldUseVerticalView =
            orientation != Orientation.HORIZONTAL && !(isLandscape && hasMultipleValues)

        return when {
            shouldUseVerticalView -> VerticalPlansView(context)
            else -> SubscriptionHorizontalView(context)
        }.also {
            // Each call replaces the stored view with the newest one.
            this.view = it
        }
    }
}
