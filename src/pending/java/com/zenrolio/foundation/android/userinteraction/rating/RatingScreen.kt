/*
 * Shows a rating sheet as a translucent activity configured by a RatingConfig taken from the
 * intent. Orientation, night mode and theme are applied before super.onCreate, and then the sheet
 * springs up from below. Tapping a star calls selectStar, which tints stars, swaps the face and
 * text, and reveals sections through a ConstraintSet and a transition. Reaching five stars shows
 * fireworks. In already-rated mode the stars ignore taps and star5 is selected automatically to
 * show the "you rated us" message. Tapping outside, the action button and Back all slide the sheet
 * down before finishing.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.userinteraction.R
import activity.BaseActivity

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope

import androidx.transition.TransitionManager

import animation.addEndAction
import animation.createSpringAnimation

import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import delegate.viewBindingDelegate

import helper.AnimationHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rating.RatingResources

import transition.RatingTransition

import util.lazyValue
import util.resolveColorAttribute

import viewbinding.ActivityViewBinder

internal class RatingScreen : BaseActivity(R.layout.activity_rating) {
    /**
     * Lazy because colors cannot be resolved while the activity is being constructed, before it
     * has a context.
     */
    private val fullStarColor by lazy { ContextCompat.getColor(this, R.color.ff_uic_star_color) }
    private val partialStarColor by lazy { ContextCompat.getColor(this, R.color.ff_uic_low_rating_stars) }
    private val defaultTextColor by lazy { ContextCompat.getColor(this, R.color.ff_uic_body) }

    /**
     * Binds the first child of the content frame, so it must not be read before the layout from
     * BaseActivity is set.
     */
    private val binding: ActivityRatingBinding by run {
        val viewBinder = ActivityViewBinder(ActivityRatingBinding::class.java) {
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        }
        viewBindingDelegate(this) { viewBinder.bind(it) }
    }

    /**
     * Ratings below 3 use the partial color, and so does the initial -1.
     */
    private val activeColor get() = if (selectedRating < 3) partialStarColor else fullStarColor

    private var ratingJob: Job? = null
    /**
     * -1 means no star is selected yet; after that it holds 1 to 5.
     */
    private var selectedRating = -1

    private val ratingResources = mapOf(
        1 to RatingResources(R.drawable.ic_angry_face, R.string.rating_text_1),
        2 to RatingResources(R.drawable.ic_bad_face, R.string.rating_text_2),
        3 to RatingResources(R.drawable.ic_meh_face, R.string.rating_text_3),
        4 to RatingResources(R.drawable.ic_happy_face, R.string.rating_text_4),
        5 to RatingResources(R.drawable.ic_celebration_face, R.string.rating_text_5),
    )

    /**
     * Throws if the intent lacks KEY_CONFIG. Because it is lazy, the extra is first read during
     * onCreate.
     */
    private val ratingConfig: RatingConfig by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<RatingConfig>(KEY_CONFIG)!!
    }
    private val fireworksView by lazyValue { binding.fireworks }

    private val animationHelper = AnimationHelper()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 does not allow a fixed orientation for translucent activities
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && ratingConfig.isPortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Set before super.onCreate so the inflated layout already uses this night mode and theme.
        delegate.localNightMode =
            if (ratingConfig.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(ratingConfig.themeResId)

        super.onCreate(savedInstanceState)

        val positiveButtonClickEvent = ratingConfig.positiveButtonClickEvent
        val negativeButtonClickEvent = ratingConfig.negativeButtonClickEvent
        animationHelper.setup(positiveButtonClickEvent, negativeButtonClickEvent)

        // The transparent window lets the previous screen show through the touchOutside area.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {
            touchOutside.setOnClickListener { animateOut() }
            if (!ratingConfig.isAlreadyRated) {
                getStarViews().forEach { view ->
                    view.setOnClickListener { selectStar(view) }
                }
            }
            // Converts 30 dp to pixels using system metrics; at density 3.0 this gives 90 px.
            val cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                Resources.getSystem().displayMetrics
            )
            val backgroundDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .build()
            )
            backgroundDrawable.fillColor =
                ColorStateList.valueOf(this@RatingScreen.resolveColorAttribute(R.attr.ff_uic_screenBackground))
            container.background = backgroundDrawable

            // Sizes the fireworks at 2.5 times star5 once star5 has been measured; a 40 px star
            // gives 100 px.
            star5.doOnLayout { starView ->
                fireworks.updateLayoutParams {
                    height = (starView.height * 2.5f).toInt()
                    width = (starView.width * 2.5f).toInt()
                }
            }

            actionButton.setOnClickListener { animateOut() }
            // Removes itself on the first layout so the entrance runs once. It starts the root one
            // container height down, then springs it to 0.
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    root.translationY = container.height.toFloat()
                    root.createSpringAnimation(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
                }
            })
            if (ratingConfig.isAlreadyRated) {
                // Posted so the selection runs after the views are attached and laid out.
                star5.post { selectStar(star5) }
            }
        }
    }

    private fun getStarViews() = with(binding) { listOf(star1, star2, star3, star4, star5) }

    private fun selectStar(view: View) {
        val previousRating = selectedRating
        // Star1 through star5 map to 1 through 5, and tapping the current star again does nothing.
        val newRating = getStarViews().indexOf(view) + 1
        if (previousRating == newRating) return
        selectedRating = newRating

        val constraintSet = ConstraintSet().apply {
            clone(binding.root)
            setVisibility(R.id.lnlText_re, ConstraintSet.INVISIBLE)
            setVisibility(R.id.txtRatingIcon_re, ConstraintSet.INVISIBLE)
            setVisibility(R.id.lnlRateUs_re, ConstraintSet.VISIBLE)
            setVisibility(R.id.lnlFeedback_re, ConstraintSet.VISIBLE)
            setVisibility(R.id.lnlButtons_re, ConstraintSet.VISIBLE)
        }

        // The first n stars are tinted and the rest are cleared; for rating 2, star1 and star2 get
        // the partial color and star3 to star5 are cleared. The tint is posted, so activeColor is
        // read when the runnable runs.
        getStarViews().take(selectedRating).forEach {
            it.post { it.setColorFilter(activeColor) }
        }
        getStarViews().takeLast(getStarViews().size - selectedRating).forEach {
            it.clearColorFilter()
        }

        // Fireworks appear only on reaching five stars outside already-rated mode, and an active
        // job prevents a second launch.
        if (selectedRating == 5 && !ratingConfig.isAlreadyRated) {
            if (ratingJob?.isActive != true) {
                ratingJob = lifecycleScope.launch {
                    fireworksView.visibility = View.VISIBLE
                }
            }
        }

        if (!ratingConfig.isAlreadyRated) {
            binding.faceImage.setImageResource(
                ratingResources.getValue(selectedRating).imageResId
            )
        } else {
            binding.faceImage.setImageResource(
                R.drawable.ic_celebration_face
            )
        }

        if (ratingConfig.isAlreadyRated) {
            // Annotation spans in the string resource with key color and value colorAccent are
            // recolored with the highlight color. TextUtils.concat then appends a line break and
            // the chat text while keeping those spans.
            binding.messageText.text = SpannableString(getText(R.string.you_rated_us)).apply {
                getSpans(0, length, Annotation::class.java).forEach {
                    if (it.key == "color" && it.value == "colorAccent") setSpan(
                        ForegroundColorSpan(this@RatingScreen.resolveColorAttribute(R.attr.ff_uic_highlightColor)),
                        getSpanStart(it),
                        getSpanEnd(it),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }.let {
                TextUtils.concat(
                    it,
                    "\n",
                    getString(R.string.lets_chat),
                )
            }
        } else {
            binding.ratingText.setText(ratingResources.getValue(selectedRating).textResId)
        }

        // Ratings 1 and 2 use the same color as their stars; ratings 3 to 5 use the body color.
        val textColor = if (selectedRating == 1 || selectedRating == 2) {
            activeColor
        } else {
            defaultTextColor
        }
        binding.ratingText.setTextColor(textColor)
        // Already-rated mode replaces the rate-us section with the select-rating text.
        if (ratingConfig.isAlreadyRated) {
            constraintSet.setVisibility(R.id.lnlRateUs_re, ConstraintSet.GONE)
            constraintSet.setVisibility(R.id.txtSelectRating_re, ConstraintSet.VISIBLE)
        }

        // The new constraints are applied to the root, and then a RatingTransition is started on
        // it.
        constraintSet.applyTo(binding.root)
        val transition = RatingTransition()
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }

    private fun animateOut() {
        // Springs the root down by the container height and finishes the activity only when the
        // animation ends.
        val height = binding.container.height.toFloat()
        val animation = binding.root.createSpringAnimation(DynamicAnimation.TRANSLATION_Y)
        animation.addEndAction { finish() }
        animation.animateToFinalPosition(height)
    }

    /**
     * Back uses the same slide-out, so the activity never closes without the exit animation.
     */
    override fun onBackPressed() = animateOut()

    companion object {
        internal const val KEY_CONFIG = "KEY_CONFIG"
    }
}
