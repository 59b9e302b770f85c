/*
 * Draws one rating star that can play a timed highlight ripple: a plain star image with a tinted
 * copy stacked above it, and a translucent circle painted behind both in onDraw.
 * playRippleAnimation suspends while two ValueAnimators run in turn: the first grows the circle,
 * and the second shrinks it while fading the tinted star. Every change to rippleScale invalidates
 * the view, so each animator frame leads to a redraw. reset puts the circle and the tinted star
 * back to their hidden starting state.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import com.zenrolio.foundation.android.userinteraction.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.math.MathUtils
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so ripplePaint and rippleIcon can read it while their own fields are being built.
     */
    private val highlightColor by lazy { ContextCompat.getColor(context, R.color.rating_dialog_highlight) }

    // Redraws the ripple circle whenever the scale changes
    private var rippleScale by Delegates.observable(0f) { _, _, _ -> invalidate() }

    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 0.2 × 255 = 51, so the paint starts at alpha 51 in the highlight color.
        val rippleAlpha = (RippleMaxAlpha * 255).toInt()
        color = Color.argb(
            rippleAlpha,
            Color.red(highlightColor),
            Color.green(highlightColor),
            Color.blue(highlightColor)
        )
    }

    /**
     * Added first, so FrameLayout draws it beneath rippleIcon.
     */
    private val starIcon = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ad_star_rating)
    }.also {
        addView(it)
    }

    private val rippleIcon = AppCompatImageView(context).apply {
        alpha = 0f
        setImageResource(R.drawable.ad_star_rating)
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(highlightColor))
    }.also {
        addView(it)
    }

    init {
        // FrameLayout skips onDraw by default, and the ripple circle would never be painted
        // without this.
        setWillNotDraw(false)
    }

    var rippling = false

    private fun updateRipple(animation: ValueAnimator) {
        rippleScale = animation.animatedValue as Float
        // In the fade phase one animated value drives both the circle and the tinted star, so they
        // shrink and fade together.
        rippleIcon.alpha = animation.animatedValue as Float
    }

    private fun updateRippleScale(animation: ValueAnimator) {
        rippleScale = animation.animatedValue as Float
    }

    suspend fun playRippleAnimation(starDelay: Int) {
        val scaleAnimation = ValueAnimator().apply {
            duration = RippleAnimationDuration
            // Staggers stars by index, e.g. starDelay 2 gives a 440 ms start delay.
            startDelay = duration * starDelay
            setFloatValues(0f, 1f)
            addUpdateListener(::updateRippleScale)
        }

        scaleAnimation.start()
        scaleAnimation.awaitAnimationEnd()

        // Holds the fully grown ripple for one more duration before fading; the tinted star is
        // still at alpha 0 here.
        delay(RippleAnimationDuration)

        val alphaAnimation = ValueAnimator().apply {
            duration = RippleAnimationDuration
            setFloatValues(1f, 0f)
            addUpdateListener(::updateRipple)
        }

        alphaAnimation.start()
        alphaAnimation.awaitAnimationEnd()
    }

    /**
     * Suspends until the animator ends; cancelling the coroutine cancels the animator, and the
     * late resume of a cancelled continuation is ignored.
     */
    private suspend fun ValueAnimator.awaitAnimationEnd() = suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                continuation.resume(Unit)
            }
        })
    }

    fun reset() {
        rippleScale = 0f
        rippleIcon.alpha = 0f
    }

    override fun onDraw(canvas: Canvas) {
        // Alpha follows scale, e.g. scale 0.5 gives 0.1 × 255 = 25.5, rounded to 26.
        val ripplePaintAlpha = MathUtils.lerp(0f, RippleMaxAlpha, rippleScale)
        ripplePaint.alpha = (ripplePaintAlpha * 255).roundToInt()

        // Radius is half the width times the scale, so at scale 1 the circle touches the view's
        // left and right edges.
        canvas.drawCircle(
            width * 0.5f,
            height * 0.5f,
            width / 2f * rippleScale,
            ripplePaint
        )
    }

    fun setColorFilter(@ColorInt color: Int) {
        // Tints only the base star, so the highlight color of the ripple copy is unchanged.
        starIcon.setColorFilter(color)
    }

    companion object {
        private const val RippleMaxAlpha = 0.2f
        private const val RippleAnimationDuration = 220L
    }
}
