/*
 * Shows user reviews in a ViewPager2 carousel. The centre page is sized at 65% of the screen
 * width, clamped to 280–330dp, and the neighbouring pages peek in from each side. A tab indicator
 * runs alongside it. Attaching registers an AutoScrollObserver with the view tree's lifecycle
 * owner, and detaching removes it and stops scrolling. ReviewsAdapter and ReviewHeightMeasurer
 * give all review items one shared height.
 */
package ui.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import viewbinding.viewBinding
import androidx.viewpager2.widget.MarginPageTransformer
import delegates.lazyNone
import dimension.DimensionUtils
import app.units.dp
import app.interval.util.createWeightedTypeface
import app.levels.Size2
import androidx.core.view.children
import app.units.toPhysicalPixels
import device.isTablet
import app.viewbinding3.ViewBindingFactory
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewUserReviewsBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.UserReview
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Its only constructor takes the review list, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class UserReviewsView(context: Context, private val reviews: List<UserReview>) :
    ConstraintLayout(context) {

    private val bindingDelegate = viewBinding(this) {
        ViewBindingFactory(ViewUserReviewsBinding::class.java).createBinding(this)
    }

    internal val binding: ViewUserReviewsBinding by bindingDelegate

    /**
     * Created on first access, which happens in init.
     */
    private val adapterLazy = lazyNone {
        ReviewsAdapter(context)
    }

    internal val adapter: ReviewsAdapter
        get() = adapterLazy.value

    /**
     * Set once in init. It is the gap between the screen edge and the centre page, and
     * AutoScrollTask2 uses it to work out the page width.
     */
    internal val horizontalPadding: Int
    /**
     * Shared with AutoScrollObserver, which posts it on and removes it from this view's handler.
     */
    internal val autoScrollTask = AutoScrollTask2(this)
    private var autoScrollObserver: AutoScrollObserver? = null
    init {
        checkNotNull(LayoutInflater.from(context).inflate(R.layout.view_user_reviews, this, true))
        clipToPadding = false
        clipChildren = false
        adapter.reviews = reviews
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            // Keeps neighbouring pages laid out so that they show in the side padding.
            offscreenPageLimit = 3
            setPageTransformer(MarginPageTransformer(16.dp))
            (children.firstOrNull() as? RecyclerView)?.apply {
                clipToPadding = false
                clipChildren = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // Exclude the pages from system gesture navigation
                viewTreeObserver.addOnGlobalLayoutListener(ExclusionRectUpdater(this, binding))
            }
        }
        // At 1080 px and density 3, 702 is clamped to 840, which makes horizontalPadding (1080 −
        // 840) / 2 = 120.
        val minWidth = 280.dp
        val maxWidth = 330.dp
        val preferredWidth = (context.resources.displayMetrics.widthPixels * 0.65).toInt()
        val effectiveWidth = preferredWidth.coerceIn(minWidth, maxWidth)
        horizontalPadding = (context.resources.displayMetrics.widthPixels - effectiveWidth) / 2
        (binding.viewPager.children.firstOrNull() as? RecyclerView)?.apply {
            val s = horizontalPadding
            setPadding(s, paddingTop, s, paddingBottom)
        }
        // Attaching creates one tab per adapter item and keeps the selected tab in sync with the
        // current page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner, no observer is added and the carousel does not auto-scroll.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        val observer = AutoScrollObserver(this, lifecycleOwner)
        autoScrollObserver = observer
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    override fun onDetachedFromWindow() {
        // The observer of this attach goes with it; a later attach adds a new one.
        autoScrollObserver?.let { observer ->
            observer.lifecycleOwner.lifecycle.removeObserver(observer)
            // Removing an observer delivers no pause event, so pause is called by hand to cancel
            // the task and the callback.
            observer.onPause(observer.lifecycleOwner)
        }
        autoScrollObserver = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val displayMetrics = context.resources.displayMetrics
        // Hide the indicator on small screens, on tablets or when there is only one review
        if (DimensionUtils.roundToInt(displayMetrics.heightPixels.toPhysicalPixels(Resources.getSystem().displayMetrics)) >= 720 &&
            !context.isTablet() && reviews.size > 1
        ) return

        // Once hidden, this method does not make the indicator visible again.
        binding.tabLayout.visibility = View.GONE
        requestLayout()
    }

    internal class ReviewsAdapter(private val context: Context) :
        RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {

        /**
         * Shared height for every item. It is computed once by the first ReviewHeightMeasurer to
         * run, and 0 means not yet known.
         */
        var itemHeight: Int = 0

        var reviews: List<UserReview> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
            val result = ReviewViewHolder(view)
            // Clips the item's content to its background outline.
            view.clipToOutline = true
            val titleView = result.titleView
            titleView.typeface = createWeightedTypeface(
                context,
                titleView.typeface,
                Size2.SMALL
            )
            // Items created before the height is known each wait for layout, and items created
            // later apply it at once.
            if (itemHeight == 0) {
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    ReviewHeightMeasurer(view, this, result)
                )
            } else {
                view.layoutParams.height = itemHeight
                view.requestLayout()
            }
            return result
        }

        override fun getItemCount() = reviews.size

        override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
            val review = reviews[position]
            holder.titleView.text = context.getString(review.phrase)
            holder.bodyView.text = context.getString(review.author)
        }

        inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!

            val bodyView: TextView = itemView.findViewById<TextView>(R.id.body)!!

        }

        companion object {

            /**
             * Copies the pixel text size, gravity and typeface only. The measurer adds the padding
             * separately.
             */
            fun copyTextStyle(source: TextView, layoutParams: ViewGroup.LayoutParams) =
                TextView(source.context).apply {
                    this.layoutParams = layoutParams
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, source.textSize)
                    gravity = source.gravity
                    typeface = source.typeface
                }
        }
    }
}
