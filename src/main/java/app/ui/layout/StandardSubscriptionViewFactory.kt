/*
 * Builds the standard subscription screen by inflating a scrollable root and filling its content
 * container with a vertical column, then returns the root. The column holds an app-image header
 * outside landscape and the features block, in an order set by the config. setScrollObserver must
 * be called before createView for the root to receive the observer. setFeatures only has an effect
 * once createView has stored featuresLayout. The title scroll position and its listener are paired
 * through two observable properties, so either one may be set first.
 */
package app.ui.layout

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.isVisible
import app.analytics.CommonUtils
import app.analytics.DispatchLambda2
import app.bridge.CallbackBridge
import app.interval.util.createWeightedTypeface
import app.levels.Size
import app.ui.util2.addFeaturesSection
import app.ui.util2.bindFeatures
import app.ui.util2.inflateFeatures
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableStandardBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.DefaultTitleProvider
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfigMapper
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import ui.carousel.FeaturesView
import ui.carousel.TitleScrollableView
import kotlin.properties.Delegates

class StandardSubscriptionViewFactory : ScrollableDiscountView, FeaturesView, TitleScrollableView {

    /**
     * Holds the features container built in createView and stays null until then, so setFeatures
     * called earlier binds nothing.
     */
    var featuresLayout: LinearLayout? = null
    private var scrollObserver: CallbackBridge? = null

    private var positionCallback: DispatchFunction? = null

    override fun createView(context: Context, layout: FrameLayout?, config: SubscriptionConfig): View {

        // The cast throws ClassCastException for any other subscription type, so this factory only
        // accepts Standard configs.
        val standardConfig = config.type as SubscriptionType.Standard

        val binding = IncludeContentScrollableStandardBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.include_content_scrollable_standard, layout, false
            )
        )

        binding.root.apply {
            // Passes whatever observer is stored at this moment, possibly null; observers set
            // later are only stored and never reach this root.
            setScrollObserver(this@StandardSubscriptionViewFactory.scrollObserver)
            standardConfig.backgroundImageResId?.let(this::setBackgroundImageResId)
        }

        // Replaced on every call, so setPosition drives the most recently built view; before the
        // first createView, setPosition does nothing.
        positionCallback = DispatchFunction(binding, 0)

        with(binding.contentContainer) {

            val contentContainer = LinearLayout(context).apply {

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                orientation = LinearLayout.VERTICAL

                // The header with image, title and subtitle is built only outside landscape.
                if (context.resources.configuration.orientation
                    != Configuration.ORIENTATION_LANDSCAPE
                ) {

                    // This binding shadows the outer screen binding inside the block; attachToRoot
                    // true adds the header to the column at once.
                    val binding: IncludeAppImageBinding = IncludeAppImageBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                    )

                    val appImage = standardConfig.image
                    val subtitle = standardConfig.subtitleResId

                    with(binding.image) {

                        setImageResource(appImage.resId)

                        layoutParams = layoutParams.apply {

                            // A fixed size is converted to pixels through
                            // CommonUtils.dimensionToPixels, while WrapContent keeps the content
                            // size; the width below follows the same rule.
                            height = when (val dimension = appImage.height) {
                                is Dimension.Fixed -> CommonUtils.dimensionToPixels(dimension.size.toFloat(), 1)
                                is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                            }

                            width = when (val dimension = appImage.width) {
                                is Dimension.Fixed -> CommonUtils.dimensionToPixels(dimension.size.toFloat(), 1)
                                is Dimension.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    }

                    with(binding.title) {

                        // The title provider must be a DefaultTitleProvider, and any other
                        // provider type throws here.
                        text = (standardConfig.title as DefaultTitleProvider).buildTitle(context)

                        // Runs after every global layout of the title's view tree and is handed
                        // this factory and the header binding.
                        viewTreeObserver.addOnGlobalLayoutListener(
                            AppImageLayoutListener(binding.title, this@StandardSubscriptionViewFactory, binding)
                        )
                    }

                    with(binding.subtitle) {
                        // Without a subtitle resource id the view is hidden and its text is left
                        // unset.
                        isVisible = subtitle != null
                        if (subtitle != null) {
                            setText(subtitle)
                        }

                        // The medium weight is applied even when the subtitle is hidden.
                        typeface = context.createWeightedTypeface(typeface, Size.MEDIUM)
                    }
                }

                // With reviews at top, the section goes above the features list; otherwise the
                // features come first, then the section, with a spacer before them in portrait.
                if (standardConfig.showUserReviewsAtTop) {

                    addFeaturesSection(standardConfig)
                    featuresLayout = inflateFeatures(
                        container = this,
                        layoutResId = FeaturesConfigMapper.toLayoutRes(standardConfig.featuresConfig.style)
                    )

                } else {

                    if (context.resources.configuration.orientation
                        != Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        // The 16-unit spacer is added only in portrait, where it separates the
                        // header from the features.
                        addView(
                            Space(context),
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                CommonUtils.dimensionToPixels(16f, 1)
                            )
                        )
                    }

                    featuresLayout = inflateFeatures(
                        container = this,
                        layoutResId = FeaturesConfigMapper.toLayoutRes(standardConfig.featuresConfig.style)
                    )
                    addFeaturesSection(standardConfig)
                }

                // The column is passed in both of the first two arguments, and the listener runs
                // after every global layout of the column.
                val resizeObserver = LayoutFitListener(this, this, this@StandardSubscriptionViewFactory)
                with(viewTreeObserver) {
                    addOnGlobalLayoutListener(resizeObserver)
                }

            }

            // The finished column is added to the binding's content container.
            addView(contentContainer)
        }

        return binding.root
    }

    override fun setPosition(position: Int) {
        positionCallback?.invoke(position)
    }


    /**
     * -1 means not known yet; each later assignment other than -1, including a repeat of the same
     * value, invokes the current listener.
     */
    var titleScrollPosition: Int by Delegates.observable(-1) { _, _, newValue ->
        if (newValue != -1) {
            onTitleScrollPositionReady?.invoke(newValue)
        }
    }

    /**
     * A listener set after the position is known is called immediately with it, so the position is
     * delivered whichever side arrives first.
     */
    override var onTitleScrollPositionReady: ((position: Int) -> Unit)? by Delegates.observable(null) { _, _, newValue ->
        if (titleScrollPosition != -1 && newValue != null) {
            newValue(titleScrollPosition)
        }
    }

    override fun setFeatures(features: List<Any>) {
        featuresLayout?.let { bindFeatures(it, features) }
    }

    /**
     * Style updates are ignored by this factory.
     */
    override fun setStyle(style: DispatchLambda2?) = Unit

    override fun setScrollObserver(observer: CallbackBridge) {
        scrollObserver = observer
    }
}
