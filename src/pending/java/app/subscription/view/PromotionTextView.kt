/*
 * Base class for the one-line labels that show a plan's promotion. Subclasses supply the text for
 * a style, the background, and how the text is shown. setStyle ties these together: it picks a
 * text colour by style, adds a star drawable only for Basic, and shows the text with animation.
 * Each size change posts initialize, which sets padding, centring, a medium typeface, end ellipsis
 * and a single line. onMeasure never lets the reported height shrink.
 */
package app.subscription.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.dimensionToPixels
import app.compat.ContextColors
import app.interval.util.createWeightedTypeface
import app.levels.Size2
import app.resources.attrColor
import com.zenrolio.foundation.android.userinteraction.subscription.R
import kotlin.math.max
import kotlin.math.roundToInt

internal abstract class PromotionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * setStyle compares a new style against this and skips one equal to the style already shown.
     */
    var promotionStyle: PromotionStyle? = null

    open val maxTextSize = dimensionToPixels(12, TypedValue.COMPLEX_UNIT_SP)
    open val minTextSize = dimensionToPixels(10, TypedValue.COMPLEX_UNIT_SP)
    open val horizontalPadding = dimensionToPixels(6, TypedValue.COMPLEX_UNIT_DIP)
    /**
     * The star is 9 by 13 dp. It needs fixed bounds because the relative compound drawable setter
     * keeps the bounds a drawable already has.
     */
    open val compoundDrawableBounds = Rect(
        0,
        0,
        dimensionToPixels(9, TypedValue.COMPLEX_UNIT_DIP),
        dimensionToPixels(13, TypedValue.COMPLEX_UNIT_DIP),
    )

    /**
     * This is the tallest height measured so far; onMeasure reports it in place of the current
     * one.
     */
    private var maxMeasuredHeight = 0

    abstract fun textForStyle(style: PromotionStyle): String
    abstract fun showText(text: String, animate: Boolean)
    abstract fun setBackgroundInternal(style: PromotionStyle)

    /**
     * A star at the start edge is shown only for Basic; any other style, or null, clears that
     * slot.
     */
    private fun setCompoundDrawableInternal(style: PromotionStyle?) {
        val drawable = if (style is Basic) {
            checkNotNull(ContextColors.getDrawable(context, R.drawable.ic_basic_promotion_star)).apply {
                bounds = compoundDrawableBounds
            }
        } else {
            null
        }
        setCompoundDrawablesRelative(drawable, null, null, null)
    }

    open fun initialize() {
        // 2dp is converted with the system display metrics and rounded; at density 3 that gives
        // 6px.
        val verticalPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).roundToInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        gravity = Gravity.CENTER
        typeface = createWeightedTypeface(context, typeface, Size2.MEDIUM)
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setLines(1)
    }

    /**
     * Once measured at 40px, a later pass that measures 36px still reports 40px, so the label does
     * not jump when its text changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxMeasuredHeight = max(maxMeasuredHeight, measuredHeight)
        setMeasuredDimension(measuredWidth, maxMeasuredHeight)
    }

    /**
     * initialize is posted, not called, so the padding and text settings are applied after this
     * layout pass, and again on every later size change.
     */
    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        post { initialize() }
    }

    fun setStyle(style: PromotionStyle) {
        // An invisible label does not record the style, so the same style sent after it becomes
        // visible is still applied.
        if (visibility != View.VISIBLE || promotionStyle == style) {
            return
        }

        promotionStyle = style

        setBackgroundInternal(style)
        // The when has no else branch, so it compiles only while Basic, Standard and Premium cover
        // every PromotionStyle.
        val textColor = context.attrColor(
            when (style) {
                is Basic -> R.attr.colorPromotionBasic
                is Standard -> R.attr.colorPromotionMain
                is Premium -> R.attr.colorPromotionPremium
            }
        )
        setTextColor(textColor)
        setCompoundDrawableInternal(style)
        // The colour and the drawable are set before the text is shown, so the animated text
        // appears already styled.
        showText(textForStyle(style), animate = true)
    }
}
