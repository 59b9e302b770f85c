/*
 * Draws a clickable promo badge with a ripple background. The view builds one GaugeStyle, shares
 * it with a PromoLayoutManager and a PromoRenderer, and reads geometry and paints from the layout
 * manager when drawing. onMeasure takes width from the style and derives height through
 * params.scale. onSizeChanged fills the layout bounds and recomputes layout; setConfig swaps the
 * style's PromoConfig, rebuilds the background and recomputes before invalidating.
 */
package app.ui.chart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import app.flags.SalesCampaign
import app.settings.proto.Utils2
import androidx.core.content.ContextCompat as ContextColors
import com.zenrolio.interval.timer.R

class PromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val params = GaugeStyle(layoutDirection == LAYOUT_DIRECTION_RTL)
    val layoutManager1 = PromoLayoutManager(params)
    val renderer = PromoRenderer(params, layoutManager1)

    private fun createBackground(): RippleDrawable {
        val promoConfig = params.colorSet
        // The eight outer radii are x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so the first four use the top radius and the last four the bottom one; the
        // null mask and inner values give a plain filled round rect.
        return RippleDrawable(ColorStateList.valueOf(ContextColors.getColor(context, R.color.selectable_border)), null, ShapeDrawable(
            RoundRectShape(
                floatArrayOf(promoConfig.topCornerRadius, promoConfig.topCornerRadius, promoConfig.topCornerRadius, promoConfig.topCornerRadius, promoConfig.bottomCornerRadius, promoConfig.bottomCornerRadius, promoConfig.bottomCornerRadius, promoConfig.bottomCornerRadius), null, null)
        ))
    }

    init {
        background = createBackground()
        isClickable = true
        isFocusable = true
    }

    override fun draw(canvas: Canvas) {
        val paint = renderer.layoutManager
        val config = renderer.params
        // Layers paint in order: fill, stroke, shadow rect, icon, title shadow then title, then
        // discount. super.draw comes last, so the background and ripple land on top.
        canvas.drawPath(paint.fillPath, paint.fillPaint)
        canvas.drawPath(paint.strokePath, paint.strokePaint)
        // A new RectF is allocated on every draw, with both corner radii set to
        // config.strokeWidth.
        canvas.drawRoundRect(RectF(paint.boundsRect), config.strokeWidth, config.strokeWidth, paint.shadowPaint)
        config.colorSet.icon?.draw(canvas)

        PromoRenderer.drawCenteredText(canvas, config.colorSet.text, paint.textBounds, paint.titleShadowPaint)
        PromoRenderer.drawCenteredText(canvas, config.colorSet.text, paint.textBounds, paint.titlePaint)
        PromoRenderer.drawCenteredText(canvas, config.pattern, paint.discountBounds, paint.discountPaint)
        super.draw(canvas)
    }

    override fun onMeasure(width: Int, height: Int) {
        var layoutParamsWidth = layoutManager1.params.width.toInt()
        val sizeMode = MeasureSpec.getMode(width)
        val sizeWidth = MeasureSpec.getSize(width)
        // EXACTLY takes the spec size, AT_MOST takes it only when the preferred width is larger,
        // and UNSPECIFIED keeps the preferred width; e.g. preferred 400 under AT_MOST 300 gives
        // 300.
        if (if (sizeMode != MeasureSpec.AT_MOST) sizeMode == MeasureSpec.EXACTLY else layoutParamsWidth > sizeWidth) {
            layoutParamsWidth = sizeWidth
        }
        // Height follows the chosen width, e.g. width 300 with scale 2 gives 150.
        val aspectHeight = (layoutParamsWidth / params.scale).toInt()
        val sizeYMode = MeasureSpec.getMode(height)
        val sizeHeight = MeasureSpec.getSize(height)
        // Height uses the same rule as width, with the aspect height as the preferred size.
        val finalHeight = if (if (sizeYMode != MeasureSpec.AT_MOST) sizeYMode == MeasureSpec.EXACTLY else aspectHeight > sizeHeight) sizeHeight else aspectHeight
        setMeasuredDimension(layoutParamsWidth, finalHeight)
    }

    /**
     * The first two arguments are the new width and height, so bounds becomes the box inside the
     * padding; width 400 with 10 px side padding gives 10..390.
     */
    override fun onSizeChanged(l: Int, t: Int, r: Int, b: Int) {
        super.onSizeChanged(l, t, r, b)
        val leftF = paddingLeft.toFloat()
        val topF = paddingTop.toFloat()
        val rightF = (l - paddingRight).toFloat()
        val bottomF = (t - paddingBottom).toFloat()
        val firstLayout = layoutManager1
        firstLayout.bounds.set(leftF, topF, rightF, bottomF)
        firstLayout.computeLayout()
    }

    fun setConfig(promoConfig: PromoConfig) {
        val renderConfig = params
        renderConfig.colorSet = promoConfig
        // Example: discount 30 gives "-30%".
        renderConfig.pattern = "-" + promoConfig.discount + "%"
        background = createBackground()
        val secondLayout = layoutManager1
        // Layout is redone before invalidate so the next draw uses sizes for the new config.
        secondLayout.computeLayout()
        invalidate()
    }

    class PromoConfig(val icon: Drawable? = null, val text: String, val discount: Int, val topCornerRadius: Float, val bottomCornerRadius: Float) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PromoConfig) {
                return false
            }
            // The radii must compare as equal through compareTo, while the other fields use ==.
            return icon == other.icon && text == other.text && discount == other.discount && !topCornerRadius.compareTo(other.topCornerRadius).run { if (this == 0) false else true } && !bottomCornerRadius.compareTo(other.bottomCornerRadius).run { if (this == 0) false else true }
        }

        override fun hashCode(): Int {
            // Fields are folded with multiplier 31 in the same order equals checks them, so equal
            // configs hash alike; a null icon counts as 0.
            val third = ((((icon?.hashCode() ?: 0) * 31 + text.hashCode()) * 31 + discount.hashCode()) * 31 + topCornerRadius.hashCode()) * 31
            return third + bottomCornerRadius.hashCode()
        }

        override fun toString(): String {
            return "Config(icon=" + icon + ", text=" + text + ", discount=" + discount + ", topCornerRadius=" + topCornerRadius + ", bottomCornerRadius=" + bottomCornerRadius + ")"
        }


        companion object {
            init {
                val campaign = SalesCampaign.NONE
            }
            /**
             * Default has no icon, discount 30, top corners of 8 converted by Utils2.toPixels and
             * square bottom corners.
             */
            val DEFAULT = PromoConfig(text = "", discount = 30, topCornerRadius = Utils2.toPixels(8f, 1), bottomCornerRadius = 0f)

        }
    }
}
