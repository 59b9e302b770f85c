/*
 * Shows feature cards in a horizontally paged ViewPager2 with a tab indicator, neighbouring cards
 * peeking in from the sides, and timed auto-scrolling. Init inflates the layout, wires the
 * adapter, and pads the pager's inner RecyclerView so the current card is centered. On attach, an
 * observer joins the view tree's lifecycle. On resume it posts the auto-scroll task (first after 2
 * s, then every 2.6 s) and registers a page callback, on pause it stops both, and detach undoes
 * all of it. Each page selection installs a spring bounce effect whose end cancels the
 * auto-scroll. The adapter sizes every card to the tallest measured title and summary.
 */
package ui.carousel

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewStandardFeaturesCarouselBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.max
import kotlin.math.roundToInt
import text.layout.TextLayoutBuilder

internal class FeaturesCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ignores the group passed to invoke and always binds the carousel it was built with.
     */
    private class BindingFactory(
        private val group: ViewGroup,
    ) : (ViewGroup) -> ViewStandardFeaturesCarouselBinding {
        override fun invoke(it: ViewGroup): ViewStandardFeaturesCarouselBinding =
            ViewBindingFactory(ViewStandardFeaturesCarouselBinding::class.java).bind(group)
    }

    /**
     * One adapter instance is shared by the pager and by AutoScrollTask, which reads its list
     * size.
     */
    private val adapter by lazyNone { FeatureAdapter(context) }
    /**
     * First read in init, right after the layout has been inflated into this view.
     */
    private val binding by viewBinding(BindingFactory(this))

    /**
     * Horizontal padding on each side of the pager's RecyclerView; AutoScrollTask also subtracts
     * it twice to get one card's width.
     */
    private var sidePadding: Int = 0
    private val autoScroller = AutoScrollTask(this)
    private var lifecycleObserver: CarouselLifecycleObserver? = null

    /**
     * Replaces the whole list and reports a full data change.
     */
    fun setFeatures(features: List<Feature>) {
        adapter.features = features
        adapter.notifyDataSetChanged()
    }

    init {
        // Turning clipping off lets peeking cards and transformed pages draw outside this view's
        // bounds.
        clipToPadding = false
        clipChildren = false
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_standard_features_carousel, this, true))
        with(binding.viewPager) {
            adapter = this@FeaturesCarouselView.adapter
            // Keeps three pages bound on each side, so the cards peeking into the side padding are
            // already laid out.
            offscreenPageLimit = 3
            setPageTransformer(PageParallaxTransformer(16.dp))
            // System gesture exclusion rects exist only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewTreeObserver.addOnGlobalLayoutListener(GestureExclusionListener(this, binding))
            }
        }

        val widthPixels = resources.displayMetrics.widthPixels
        // For example, with a 1080 px wide screen and 280.dp and 330.dp equal to 560 and 660 px:
        // 0.65 × 1080 = 702, which is clamped to 660, so sidePadding = (1080 − 660) / 2 = 210.
        val cardWidth = (widthPixels * 0.65).toInt().coerceIn(280.dp, 330.dp)
        sidePadding = (widthPixels - cardWidth) / 2

        (binding.viewPager.children.firstOrNull() as? RecyclerView)?.let {
            it.clipToPadding = false
            it.clipChildren = false
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // Only the side padding changes; top and bottom padding are kept as they are.
            it.setPadding(sidePadding, it.paddingTop, sidePadding, it.paddingBottom)
        }

        // The empty configuration block leaves the tabs unlabeled, so they only mirror the page
        // count and selection.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner no observer is registered, so auto-scrolling never starts.
        findViewTreeLifecycleOwner()?.let { owner ->
            val observer = CarouselLifecycleObserver(this@FeaturesCarouselView, owner)
            lifecycleObserver = observer
            owner.lifecycle.addObserver(observer)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters both the observer and its page callback, so no later resume can restart
        // scrolling on a detached view.
        lifecycleObserver?.let { observer ->
            observer.lifecycleOwner.lifecycle.removeObserver(observer)
            binding.viewPager.unregisterOnPageChangeCallback(observer.pageCallback)
        }
        lifecycleObserver = null
        removeCallbacks(autoScroller)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The page indicator is hidden on short screens and on tablets
        if (resources.displayMetrics.heightPixels.toFloat().toDp(newPixels = Resources.getSystem().displayMetrics).roundToInt() < 720 ||
            context.isTablet()
        ) {
            binding.tabLayout.isVisible = false
            requestLayout()
        }
    }

    /**
     * Runs once on the first global layout of the view it is given and then removes itself. It
     * excludes the whole RecyclerView from system gestures, so edge swipes reach the carousel. The
     * rectangle uses the RecyclerView's own coordinates and is sized at that first layout only.
     */
    class GestureExclusionListener(private val view: View, private val binding: ViewStandardFeaturesCarouselBinding) : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            with(view) {
                viewTreeObserver.removeOnGlobalLayoutListener(this@GestureExclusionListener)
                (binding.viewPager.children.firstOrNull() as? RecyclerView)?.let {
                    it.systemGestureExclusionRects = listOf(Rect(0, 0, it.width, it.height))
                }
            }
        }
    }

    /**
     * Exposes lifecycleOwner so onDetachedFromWindow can remove this observer, and owns exactly
     * one page callback, which resume registers and pause unregisters.
     */
    private class CarouselLifecycleObserver(private val carousel: FeaturesCarouselView, val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
        val pageCallback = PageSelectedCallback(carousel, this)

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // The task reposts itself after each run, so this post starts the loop.
            carousel.handler.postDelayed(carousel.autoScroller, 2000)
            carousel.binding.viewPager.registerOnPageChangeCallback(
                pageCallback,
            )
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            carousel.handler.removeCallbacks(carousel.autoScroller)
            carousel.binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        }
    }

    private class PageSelectedCallback(
        private val carousel: FeaturesCarouselView,
        private val observer: CarouselLifecycleObserver,
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Ensures the destroy hook is added at most once per callback.
         */
        private var destroyHookAdded = false

        override fun onPageSelected(position: Int) {
            val recyclerView = carousel.binding.viewPager.children.firstOrNull() as? RecyclerView
            if (!destroyHookAdded) {
                destroyHookAdded = true
                // Hands doOnDestroy a block that calls clearNestedScrollEffect on the RecyclerView
                // captured at the first selection.
                observer.lifecycleOwner.lifecycle.doOnDestroy {
                    recyclerView?.clearNestedScrollEffect()
                }
            }
            // Every selection installs a new SpringBounceEffect of 16 dp. When its spring ends,
            // pending auto-scroll runs are removed, and the loop starts again only on the next
            // resume.
            recyclerView?.setNestedScrollEffect(
                SpringBounceEffect(recyclerView, 16f) { carousel.removeCallbacks(carousel.autoScroller) },
            )
        }
    }

    private class AutoScrollTask(private val carousel: FeaturesCarouselView) : Runnable {
        override fun run() {
            // Returning without reposting ends the loop once the carousel is detached.
            if (!carousel.isAttachedToWindow) {
                return
            }
            if (carousel.adapter.features.isNotEmpty()) {
                // The target index wraps around: with 3 features and current item 2, it is (2 + 1)
                // % 3 = 0. The distance is one card width; for example, a 1080 px view with no
                // padding and sidePadding 210 gives 660 px.
                carousel.binding.viewPager.smoothScrollBy(
                    (carousel.binding.viewPager.currentItem + 1) % carousel.adapter.features.size,
                    carousel.width - carousel.paddingLeft - carousel.paddingRight - carousel.sidePadding - carousel.sidePadding,
                )
            }
            // Reposts even when the list is empty, so scrolling begins after features are set.
            carousel.handler.postDelayed(this, 2600)
        }
    }

    private class FeatureAdapter(private val context: Context) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

        class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val fallbackIcon: ImageView = itemView.findViewById(R.id.fallback_icon_view)
            /**
             * background and contentView look up the same id, so they refer to one view.
             */
            val background: View = itemView.findViewById(R.id.item_view)
            val icon: ImageView = itemView.findViewById(R.id.icon_view)
            val titleView: TextView = itemView.findViewById(R.id.title_view)
            val subtitleView: TextView = itemView.findViewById(R.id.subtitle_view)
            val contentView: View = itemView.findViewById(R.id.item_view)
        }

        var features: List<Feature> = emptyList()
        /**
         * The resource id behind the theme's colorSurfaceSecondary. It is 0 if the attribute does
         * not resolve to a resource, and it serves as the fallback image when a feature has an
         * icon but no background.
         */
        private val placeholderRes: Int

        init {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.colorSurfaceSecondary, value, true)
            placeholderRes = value.resourceId
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.feature_item_view, parent, false)
            return FeatureViewHolder(view).also {
                // Clips the card's content to its background outline.
                view.clipToOutline = true
                it.titleView.typeface = it.titleView.typeface.createWeightedTypeface(context, Size.MEDIUM)
                // Holders created before itemHeight is known each register a listener; only the
                // first listener to run computes the height, and the others just apply it.
                if (itemHeight == 0) {
                    it.contentView.viewTreeObserver.addOnGlobalLayoutListener(ItemHeightListener(it.contentView, this, it))
                } else {
                    it.contentView.layoutParams.height = this@FeatureAdapter.itemHeight
                    it.contentView.requestLayout()
                }
            }
        }

        override fun getItemCount(): Int = features.size

        private class ItemHeightListener(
            private val view: View,
            private val adapter: FeatureAdapter,
            private val holder: FeatureViewHolder,
        ) : OnGlobalLayoutListener {
            /**
             * Computes one shared height for every card. The start value is 108.dp, so an empty
             * list gives 108.dp. Each feature needs fixed spacing plus its title height at 18 sp
             * and its summary height at 15 sp, measured at the view width minus 32 dp, and the
             * largest value wins. For example, with 64 px of spacing, a 50 px title and an 80 px
             * summary, the feature needs 194 px; if 108.dp is 216 px, the height stays 216.
             */
            override fun onGlobalLayout() {
                with(view) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this@ItemHeightListener)
                    if (adapter.itemHeight == 0) {
                        val contentWidth = width -
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).roundToInt()
                        adapter.itemHeight = adapter.features.fold(108.dp) { acc, feature ->
                            var newHeight = 12.dp +
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).roundToInt() +
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).roundToInt()
                            newHeight += adapter.measureTextHeight(feature.title.get(context), 18, contentWidth)
                            newHeight += adapter.measureTextHeight(feature.summary.get(context), 15, contentWidth)
                            max(acc, newHeight)
                        }
                    }

                    // Applies the height to the holder that registered this listener, whether it
                    // just computed the height or found it already set.
                    holder.contentView.layoutParams.height = adapter.itemHeight
                    holder.contentView.requestLayout()
                }
            }
        }

        override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
            val feature = features[position]
            with(holder) {
                titleView.bindTextOrGone(feature.title)
                subtitleView.bindTextOrGone(feature.summary)
                // An icon with no background gets the theme placeholder behind it, while a
                // background alone hides the icon and shows the background in its place.
                if (feature.imageResId != 0) {
                    icon.isInvisible = false
                    icon.setImageResource(feature.imageResId)
                    if (feature.backgroundResId != 0) {
                        fallbackIcon.setImageResource(feature.backgroundResId)
                    } else {
                        fallbackIcon.setImageResource(placeholderRes)
                    }
                } else if (feature.backgroundResId != 0) {
                    icon.isGone = true
                    fallbackIcon.setImageResource(feature.backgroundResId)
                }
                // The text background is changed only when the feature supplies one.
                if (feature.textBackgroundResId != 0) {
                    background.setBackgroundResource(feature.textBackgroundResId)
                }
            }
        }

        /**
         * Zero means not yet measured; once set, it is applied to every holder created afterwards.
         */
        private var itemHeight: Int = 0

        /**
         * Builds a new TextPaint on each call. It uses the theme's fontFamily when that resolves
         * to a font resource, or the default typeface otherwise. It lays the text out at the given
         * width with normal alignment, single line spacing and font padding included, and returns
         * the height of that layout.
         */
        private fun measureTextHeight(sequence: CharSequence, textSize: Int, width: Int): Int {
            val textPaint = TextPaint()
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.fontFamily, value, true)
            val resourceId = value.resourceId
            textPaint.typeface = if (resourceId != 0) ResourcesCompat.getFont(context, resourceId) else null
            textPaint.textSize = textSize.sp.toFloat()
            val layout = TextLayoutBuilder(sequence, textPaint, width).apply {
                alignment = Layout.Alignment.ALIGN_NORMAL
                lineSpacingMultiplier = 1f
                includePadding = true
            }.build()
            return layout.height
        }
    }
}
