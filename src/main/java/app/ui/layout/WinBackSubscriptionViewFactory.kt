/*
 * Builds the win-back offer screen by inflating the win-back layout into a frame that centres it
 * vertically. It gives the three text views an XLARGE-weighted typeface and colours the discount
 * percentage inside the localized discount sentence. It fills the features carousel in portrait
 * and hides it in landscape. The binding and a position dispatcher are kept in fields, so
 * setPosition acts on the view from the latest createView call. The number format for the discount
 * is shared through NumberFormatCache and reset whenever the default format locale changes.
 */
package app.ui.layout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics.CommonUtils
import app.interval.util.createWeightedTypeface
import app.levels.Size
import app.timer.coroutines.NumberFormatCache
import com.google.android.material.color.MaterialColors
import screen.getWindowSizeClass
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeWinBackBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import androidx.transition.Transition
import androidx.transition.AutoTransition
import java.text.NumberFormat
import java.util.Locale

class WinBackSubscriptionViewFactory : ScrollableDiscountView {

    /**
     * A 220 ms AutoTransition eased by FastOutSlowInInterpolator; setInterpolator returns the
     * transition itself, so the chained result can be assigned.
     */
    private val transition: Transition = AutoTransition().apply {
        setDuration(220L)
    }.setInterpolator(FastOutSlowInInterpolator())

    private var binding: IncludeWinBackBinding? = null
    private var positionCallback: DispatchFunction? = null

    override fun createView(
        context: Context,
        layout: FrameLayout?,
        config: SubscriptionConfig
    ): View {

        // The cast throws for configs that are not WinBack; inside the block, discount and
        // featuresResIds come from the WinBack type.
        with((config.type as SubscriptionType.WinBack)) {

            val contentContainer = CenteredFrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // The dispatcher is bound to the centering container rather than to a binding.
            positionCallback = DispatchFunction(contentContainer, 1)

            val inflater = LayoutInflater.from(context)
            // The layout is inflated with attachToRoot false and then added explicitly as the
            // container's single child, which CenteredFrameLayout relies on because it only
            // handles child 0.
            val contentView = inflater.inflate(
                R.layout.include_win_back,
                contentContainer,
                false
            )

            contentContainer.addView(contentView)

            val binding = IncludeWinBackBinding.bind(contentView).apply {
                primaryText.typeface = context.createWeightedTypeface(primaryText.typeface, Size.XLARGE)
                tertiaryText.typeface = context.createWeightedTypeface(tertiaryText.typeface, Size.XLARGE)
                secondaryText.typeface = context.createWeightedTypeface(secondaryText.typeface, Size.XLARGE)
            }


            with(binding.secondaryText) {

                val spannableBuilder = SpannableStringBuilder()

                // Number format is cached per default format locale
                val category = Locale.Category.FORMAT
                val locale = Locale.getDefault(category)!!
                // When the default format locale differs from the cached one, the stored formatter
                // is cleared so that the next lines create and cache one for the new locale.
                if (NumberFormatCache.locale != locale) {
                    NumberFormatCache.locale = Locale.getDefault(category)!!
                    NumberFormatCache.numberFormat = null
                }
                val numberFormat = NumberFormatCache.numberFormat
                    ?: NumberFormat.getInstance(Locale.getDefault(category)!!).also {
                        NumberFormatCache.numberFormat = it
                    }

                val formattedDiscount = numberFormat.format(discount)
                // The resource string formats the discount itself, and formattedDiscount is used
                // only to locate the number inside it.
                val value = context.getString(R.string.discount_percentage, discount)

                // The percent sign may precede or follow the number depending on the locale
                val discountText = if (value.contains(formattedDiscount + "%")) {
                    formattedDiscount + "%"
                } else {
                    "%" + formattedDiscount
                }

                // start comes from the first occurrence and end from the last, so "Save 30% today"
                // gives 5 and 8; if the text occurs twice, the span covers everything between.
                val start = value.indexOf(discountText)
                val end = value.lastIndexOf(discountText) + discountText.length

                spannableBuilder.append(value.substring(0, start))

                // MaterialColors falls back to 0 when the theme does not define
                // winBackPrimaryColor.
                val colorSpan = ForegroundColorSpan(
                    MaterialColors.getColor(context, R.attr.winBackPrimaryColor, 0)
                )

                val spanStart = spannableBuilder.length
                spannableBuilder.append(value.substring(start, end))

                // The span covers exactly the appended discount; with INCLUSIVE_EXCLUSIVE, text
                // inserted at its start would take the colour and text inserted at its end would
                // not.
                spannableBuilder.setSpan(
                    colorSpan,
                    spanStart,
                    spannableBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannableBuilder.append(value.substring(end))

                // SpannedString copies the builder into immutable spanned text.
                setText(SpannedString(spannableBuilder))
            }

            // In landscape the carousel is hidden and never receives items.
            if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                binding.featuresCarousel.items = featuresResIds
            } else {
                binding.featuresCarousel.isVisible = false
            }

            this@WinBackSubscriptionViewFactory.binding = binding

            return contentContainer
        }
    }

    override fun setPosition(position: Int) {
        positionCallback?.invoke(position)
    }

    class CenteredFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {

        /**
         * The cap is the window height class's heightDp converted to pixels, computed once when
         * the layout is constructed.
         */
        private val maxChildHeight = CommonUtils.dimensionToPixels(context.getWindowSizeClass().heightDp.toFloat(), 1)

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

            val childLeft = paddingLeft
            // top and bottom are still parent coordinates, but only their difference is used: the
            // padded inner height.
            val childTop = top + paddingTop
            val childRight = right - left - paddingRight
            val childBottom = bottom - paddingBottom

            getChildAt(0).apply {

                val innerHeight = childBottom - childTop

                // For example, height 1000, no padding and child 600 give top 200 and bottom 800;
                // a child taller than the inner area starts above paddingTop and overflows equally
                // at both ends.
                val innerChildTop = (innerHeight - measuredHeight) / 2 + paddingTop

                // The child always spans the full padded width, whatever width it measured.
                layout(
                    childLeft,
                    innerChildTop,
                    childRight,
                    innerChildTop + measuredHeight,
                )
            }

        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

            // The frame and its children are first measured normally, and only the first child is
            // then checked against the cap.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            getChildAt(0).apply {
                if (measuredHeight > maxChildHeight) {
                    // The child is measured again at exactly the cap with the parent's width spec,
                    // while the frame keeps the size it got from super.
                    val heightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
                    measure(widthMeasureSpec, heightSpec)
                }
            }
        }
    }
}
