/*
 * Builds a full-size features carousel and routes setPosition and setFeatures to it through
 * lambdas captured in createView. Any call made before createView is ignored.
 */
package app.ui.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.carousel.FeaturesCarouselView
import carousel.FeaturesReceiver
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

class FeatureListSubscriptionView : ScrollableDiscountView, FeaturesReceiver {
    private var selectionListener: ((Int) -> Unit)? = null
    private var featuresUpdater: ((List<Any>) -> Unit)? = null

    override fun createView(
        context: Context,
        layout: FrameLayout?,
        config: SubscriptionConfig,
    ): View {
        val v = FeaturesCarouselView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Each createView rebinds both lambdas to the newest carousel, so earlier carousels stop
        // receiving positions and features.
        selectionListener = { position -> v.setSelectedFeatureIndex(position) }
        featuresUpdater = v::updateFeatures

        return v
    }

    override fun setPosition(position: Int) {
        selectionListener?.invoke(position)
    }

    override fun setFeatures(features: List<Any>) {
        featuresUpdater?.invoke(features)
    }
}
