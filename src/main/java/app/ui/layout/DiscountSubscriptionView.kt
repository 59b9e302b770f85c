/*
 * Builds a scrolling discount screen from a SubscriptionConfig of discount type: a header block in
 * a base or an advanced variant, with a live expiry countdown, plus a features list and a features
 * section, all inside one scroll container. createView wires these pieces together. It keeps a
 * lambda and the features layout so that later setPosition and setFeatures calls can scroll to
 * them or fill them. Title and app bar scroll positions arrive from outside through observable
 * properties. Each ready callback fires once both a position and a callback are present, in either
 * order. setScrollObserver has to run before createView, because the observer is read only while
 * building.
 */
package app.ui.layout

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import carousel.FeaturesReceiver
import carousel.ScrollPositionCallbacks
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAdvancedDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeBaseDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeatureMapping
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import device.isTablet
import app.bridge.CallbackBridge
import sections.addFeaturesSection
import sections.bindFeatures
import sections.inflateFeatures
import app.levels.Size2
import app.interval.util.createWeightedTypeface
import units.dimensionToPixels
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class DiscountSubscriptionView : ScrollableDiscountView, ScrollPositionCallbacks, FeaturesReceiver {
    private var selectionListener: ((Int) -> Unit)? = null
    /**
     * Held until createView hands it to the scroll container, so changing it afterwards does not
     * reach a view that is already built.
     */
    private var scrollObserver: CallbackBridge? = null
    /**
     * Set in createView; setFeatures fills it, and a position of 1 scrolls to it.
     */
    private var featuresLayout: LinearLayout? = null
    /** The content's top padding with the status bar inset added (callbacks/DispatchLambda 8); DiscountLayoutListener measures the scroll positions from it. */
    var selectedPosition = 0

    // Observable properties for notifying when scroll positions are available
    var titleScrollPosition by Delegates.observable(-1) { _, _, newValue ->
        if (newValue != -1) onTitleScrollPositionReady?.invoke(newValue)
    }
    /**
     * A title position of -1 means not known yet. Setting a real position calls any registered
     * callback, and registering a callback calls it at once if a position is already known. For
     * example, a position of 240 set before registration is delivered as 240 when the callback
     * arrives. The JvmName keeps this delegated property's setter from clashing on the JVM with
     * the override setOnTitleScrollPositionReady.
     */
    @set:JvmName("updateOnTitleScrollPositionReady")
    private var onTitleScrollPositionReady: ((Int) -> Unit)? by Delegates.observable(null) { _, oldValue, newValue ->
        if (titleScrollPosition != -1) newValue?.invoke(titleScrollPosition)
    }
    /**
     * Uses the same -1 sentinel as the title position: any other value is pushed to the app bar
     * callback if one is set.
     */
    var appBarScrollPosition by Delegates.observable(-1) { _, _, newValue ->
        if (newValue != -1) onAppBarScrollPositionReady?.invoke(newValue)
    }
    /**
     * Mirrors the title callback: registering replays a known app bar position, and the JvmName
     * avoids a clash with setOnAppBarScrollPositionReady.
     */
    @set:JvmName("updateOnAppBarScrollPositionReady")
    private var onAppBarScrollPositionReady: ((Int) -> Unit)? by Delegates.observable(null) { _, oldValue, newValue ->
        if (appBarScrollPosition != -1) newValue?.invoke(appBarScrollPosition)
    }

    /**
     * Returns the scroll container holding the built content. The layout parent supplies inflation
     * parameters only, and the returned view is not attached to it.
     */
    override fun createView(
        context: Context,
        layout: FrameLayout?,
        config: SubscriptionConfig,
    ): View {
        // Throws ClassCastException unless the type is a discount, and every later step relies on
        // the discount fields.
        val discount = config.type as SubscriptionType.Discount

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val contentBinding = IncludeContentScrollableDiscountBinding.bind(inflater.inflate(R.layout.include_content_scrollable_discount, layout, false))
        val contentScrollView = contentBinding.root
        contentScrollView.setScrollObserver(scrollObserver)

        val discountConfig2 = (config.type as SubscriptionType.Discount).discountBlockConfig
        // Only the base header variant can put a background image on the scroll container.
        if (discountConfig2 is DiscountBlockConfig.Base) {
            discountConfig2.backgroundImageResId?.let { bgRes ->
                contentScrollView.setBackgroundImageResId(bgRes)
            }
        }

        // Maps a position to a scroll target; positions other than 0 and 1 do nothing.
        selectionListener = { position ->
            when (position) {
                0 -> {
                    // Posted so the scroll runs after layout, when child offsets are known. The
                    // container's first child is the wrapper, and its title id depends on the
                    // variant: title_text for the base layout, title for the advanced one.
                    contentBinding.container.post {
                        val firstChild = contentBinding.container.getChildAt(0) as LinearLayout
                        val childBaseTitle: View? = firstChild.findViewById<View>(R.id.title_text)
                            ?: firstChild.findViewById<View>(R.id.title)
                        contentScrollView.scrollToView(childBaseTitle)
                    }
                    featuresLayout?.visibility = View.VISIBLE
                }

                1 -> {
                    contentBinding.container.post {
                        val childFeatures = featuresLayout
                        contentScrollView.scrollToView(childFeatures)
                    }
                    featuresLayout?.visibility = View.VISIBLE
                }
            }
        }

        // Becomes the container's first child, which the position 0 lookup relies on.
        val wrapper = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }

        // This config shadows the outer parameter and is the discount block config.
        when(val config = discount.discountBlockConfig) {
            is DiscountBlockConfig.Base -> {
                val view = LayoutInflater.from(wrapper.context).inflate(R.layout.include_base_discount, wrapper, false)
                wrapper.addView(view)
                val binding = IncludeBaseDiscountBinding.bind(view)

                // Reweights the title's current typeface to the XLARGE level, then formats the
                // discount into the title string.
                binding.titleText.typeface = createWeightedTypeface(
                    wrapper.context,
                    binding.titleText.typeface,
                    Size2.XLARGE
                )
                binding.titleText.text =
                    wrapper.context.getString(R.string.ob_subscription_separated_discount_title, config.discount)
                updateCountdown(config, binding.discountExpireText)
            }

            is DiscountBlockConfig.Advanced -> {
                val view = LayoutInflater.from(wrapper.context).inflate(R.layout.include_advanced_discount, wrapper, false)
                wrapper.addView(view)
                val binding = IncludeAdvancedDiscountBinding.bind(view)

                val title = binding.title
                val expire = binding.discountExpireText
                val expireIcon = binding.iconExpire
                val expireContainer = binding.containerExpire
                val image = binding.image
                val backgroundColor = config.expiryBackgroundColor
                val textColor = config.expiryTextColor
                // A blank or missing campaign text falls back to the same discount title string
                // the base header uses.
                val campaignText = config.campaignText?.takeIf { it.isNotBlank() }
                    ?: wrapper.context.getString(R.string.ob_subscription_separated_discount_title, config.discount)

                title.text = campaignText

                // On phones the image is cropped to its padding, with -1 px horizontal padding on
                // each side.
                if (!wrapper.context.isTablet()) {
                    image.setCropToPadding(true)
                    image.setPadding(-1, 0, -1, 0)
                }

                image.setImageResource(config.campaignImageResId)
                image.alpha = config.campaignImageAlpha

                // On phones DiscountLayoutListener runs on every global layout of the title and is
                // given this view and the binding; tablets get no listener.
                if (!wrapper.context.isTablet()) {
                    binding.title.viewTreeObserver.addOnGlobalLayoutListener(
                        DiscountLayoutListener(binding.title, this, binding)
                    )
                }

                expireContainer.setBackgroundColor(backgroundColor)
                // Both a color filter and a tint use the expiry text color, so the icon matches
                // the text.
                expireIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
                expireIcon.imageTintList = ColorStateList.valueOf(textColor)
                expire.setTextColor(textColor)

                // On tablets or in landscape, the image and the expiry strip form one card. The
                // image gets 16 dp rounded top corners, and the strip gets rounded bottom corners
                // in the expiry background color, replacing the plain color set above.
                if (wrapper.context.isTablet() || wrapper.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val radius = 16.0f
                    // Converted with the system display metrics, so at density 2.0 the 16 dp
                    // radius becomes 32 px.
                    val startDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
                    image.shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopLeftCorner(CornerFamily.ROUNDED, startDp)
                        .setTopRightCorner(CornerFamily.ROUNDED, startDp).build()

                    // RoundRectShape reads radius pairs as top-left, top-right, bottom-right,
                    // bottom-left, so only the two bottom corners are rounded.
                    val startRadius = floatArrayOf(
                        0f, 0f, 0f, 0f,
                        startDp, startDp,
                        startDp, startDp
                    )
                    val shapeDrawable = ShapeDrawable(RoundRectShape(startRadius, null, null))
                    shapeDrawable.paint.color = backgroundColor
                    expireContainer.background = shapeDrawable

                    // In landscape the image and the strip get the same width,
                    // 360f.dimensionToPixels(1), so their edges line up.
                    if (wrapper.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val imageWidth = 360f.dimensionToPixels(1)

                        image.layoutParams = image.layoutParams.apply {
                            width = imageWidth
                        }
                        expireContainer.layoutParams = expireContainer.layoutParams.apply {
                            width = imageWidth
                        }
                    }
                }

                updateCountdown(config, expire)
            }
        }

        // With showUserReviewsAtTop, the section from addFeaturesSection comes under the header
        // before the features list; otherwise it comes after the list. Either way featuresLayout
        // is set.
        if (discount.showUserReviewsAtTop) {
            wrapper.addFeaturesSection(discount)
            val features = inflateFeatures(wrapper, FeatureMapping.toFeatures(discount.featuresConfig.items))
            featuresLayout = features

        } else {
            val features = inflateFeatures(wrapper, FeatureMapping.toFeatures(discount.featuresConfig.items))
            featuresLayout = features

            wrapper.addFeaturesSection(discount)
        }

        contentBinding.container.apply {
            addView(wrapper)
        }

        return contentScrollView
    }

    /**
     * Does nothing until createView has built the listener.
     */
    override fun setPosition(position: Int) {
        selectionListener?.invoke(position)
    }

    /**
     * Ignored until createView has built the features layout.
     */
    override fun setFeatures(features: List<Any>) {
        featuresLayout?.bindFeatures(features)
    }

    override fun setOnTitleScrollPositionReady(callback: ((Int) -> Unit)?) {
        onTitleScrollPositionReady = callback
    }

    override fun setOnAppBarScrollPositionReady(callback: ((Int) -> Unit)?) {
        onAppBarScrollPositionReady = callback
    }

    /**
     * Only stored here; createView reads it, so this call must come first to take effect.
     */
    override fun setScrollObserver(scrollObserver: CallbackBridge) {
        this.scrollObserver = scrollObserver
    }

    /**
     * Shows the time left until endDate and reruns itself about every second. An end time that is
     * now or past shows 0, 0, 0 through the hours string. Otherwise the time is split into parts.
     * For example, 90,061,000 ms is 1 day 1 h 1 min 1 s and uses the days plural with quantity 1.
     * 3,723,000 ms has 0 days and shows 1, 2, 3 through the hours string.
     */
    fun updateCountdown(config: DiscountBlockConfig, view: TextView) {
        val millisUntilFinished = config.endDate.time - System.currentTimeMillis()

        view.text = if (millisUntilFinished <= 0) {
            view.context.getString(
                R.string.ob_subscription_countdown_timer_description,
                0,
                0,
                0
            )
        } else {
            millisUntilFinished.milliseconds.toComponents { days, hours, minutes, seconds, _ ->
                if (days > 0) {
                    view.resources.getQuantityString(
                        R.plurals.ob_subscription_countdown_days_timer_description,
                        days.toInt(),
                        days,
                        hours,
                        minutes,
                        seconds
                    )
                } else {
                    view.context.getString(
                        R.string.ob_subscription_countdown_timer_description,
                        hours,
                        minutes,
                        seconds
                    )
                }
            }
        }

        // Refresh the countdown every second once the view is attached
        if (view.isAttachedToWindow) {
            // A detached view has no handler, so scheduling waits for attachment. Each run posts
            // the next one, so updates keep going while the view stays attached, even after the
            // end date, when they show zeros.
            view.handler.postDelayed(
                { updateCountdown(config, view) },
                1.seconds.inWholeMilliseconds
            )
        } else {
            // This listener removes itself on attach and then schedules the next run. A view that
            // detaches later lands here again on its next run and waits to be reattached.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.handler.postDelayed(
                        { updateCountdown(config, view) },
                        1.seconds.inWholeMilliseconds
                    )
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}
