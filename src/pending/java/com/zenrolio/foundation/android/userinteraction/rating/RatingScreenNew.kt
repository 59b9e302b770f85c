/*
 * Shows a bottom-sheet rating screen whose behaviour comes from a RatingConfig passed in the
 * launching intent. onCreate applies that config first: orientation, night mode and theme are set
 * before super.onCreate. It then wires the star, outside-touch and button clicks, and springs the
 * sheet up from below on the first layout pass. selectRating turns a tapped star into a 1–5 rating
 * and redraws the stars, face, texts and button to match. animateOut springs the sheet back down
 * and finishes the activity. In five-stars-only mode the stars can't be tapped, and star 5 is
 * selected in code.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingNewBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.interval.timer.workout.tabata.hiit.free.R
import extensions.appName
import extensions.springAnimationOf
import extensions.viewBinding
import insets.InsetsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rating.RatingFace
import themes.resolveColor
import transitions.RatingTransition
import viewbinding.ReflectionBinder

class RatingScreenNew : BaseActivity(R.layout.activity_rating_new) {

    /**
     * The binding is built from the first child of the content frame, so it can only be read once
     * super.onCreate has inflated the layout.
     */
    private val binding: ActivityRatingNewBinding by viewBinding(
        this,
        ReflectionBinder(ActivityRatingNewBinding::class.java) { activity: RatingScreenNew ->
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        }.let { binder -> { activity: RatingScreenNew -> binder(activity) } }
    )

    private var job: Job? = null
    private val accentColor: Int by lazy { resolveColor(this, R.attr.colorAccent) }
    private val primaryTextColor: Int by lazy { ContextCompat.getColor(this, R.color.redist_text_primary) }
    /**
     * -1 means no star chosen yet; otherwise it holds 1–5 and lets selectRating ignore a repeat
     * tap on the same star.
     */
    private var selectedRating = -1
    /**
     * Captured on the first selectRating, before any star is switched to a disabled image, so
     * selected stars can later get their original drawable back.
     */
    private val starDrawables by lazy { starViews.map { it.drawable } }

    /**
     * Keys match the ratings 1–5 that selectRating produces; getValue throws for any other key.
     */
    private val ratingFaces = mapOf(
        1 to RatingFace(R.drawable.rating_face_angry_new, R.string.rating_1_star),
        2 to RatingFace(R.drawable.rating_face_sad_new, R.string.rating_2_star),
        3 to RatingFace(R.drawable.rating_face_confused_new, R.string.rating_3_star),
        4 to RatingFace(R.drawable.rating_face_happy_new, R.string.rating_4_star),
        5 to RatingFace(R.drawable.rating_face_in_love_new, R.string.rating_5_star),
    )

    /**
     * Read lazily from the "KEY_CONFIG" extra, so the first access in onCreate fails if the extra
     * is absent or of another type.
     */
    private val config: RatingConfig by lazy { intent.extras?.get("KEY_CONFIG") as RatingConfig }
    private val lazyAction: () -> Unit by lazy { { animateOut() } }

    private val insetsHelper = InsetsHelper()

    override fun onBackPressed() {
        animateOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && config.forcePortrait) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Set before super.onCreate so the inflated views pick up the chosen night mode and theme.
        delegate.localNightMode =
            if (config.isDarkTheme) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }

        setTheme(config.theme)
        super.onCreate(savedInstanceState)
        insetsHelper.setup(config.fitStatusBar, config.fitNavigationBar)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.touchOutside.setOnClickListener {
            animateOut()
        }

        // In five-stars-only mode no star is clickable; star 5 is selected programmatically
        // further down.
        if (!config.fiveStarsOnly) {
            for (view in starViews) {
                view.setOnClickListener {
                    selectRating(it)
                }
            }
        }

        // Only the top corners are rounded, by 16dp converted with the system density, e.g.
        // density 3 gives 48px.
        binding.container.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 16)
                .setTopRightCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 16)
                .build()
        ).apply {
            fillColor =
                ColorStateList.valueOf(resolveColor(this@RatingScreenNew, R.attr.redistRatingBackground))
        }

        // The fireworks are sized relative to the fifth star once it has been measured
        val star5 = binding.star5
        star5.doOnLayout {
            // A 40px-wide star gives a 100px-wide fireworks view (40 × 2.5).
            val view = binding.fireworks
            view.layoutParams = view.layoutParams.apply {
                height = (star5.height * 2.5f).toInt()
                width = (star5.width * 2.5f).toInt()
            }
        }

        binding.button.setOnClickListener {
            // Only this button reports RESULT_OK; back, outside taps and the spring-out leave the
            // result unset.
            setResult(Activity.RESULT_OK)
            animateOut()
        }

        val root = binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call so the slide-in runs once. The root is first pushed
                // down by the container height, off-screen, then springs to 0.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                root.translationY = binding.container.height.toFloat()
                springAnimationOf(root, DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
            }
        })

        if (config.fiveStarsOnly) {
            // Posted so the selection runs after onCreate has returned and the stars are laid out.
            binding.star5.post {
                selectRating(binding.star5)
            }
            binding.description.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the tapped view to its position in starViews plus one, so star3 gives rating 3. It then
     * rebuilds the sheet for that rating and animates the change.
     */
    private fun selectRating(view: View) {
        val clickedStarIndex = starViews.indexOf(view)
        val rating = clickedStarIndex + 1
        if (selectedRating == rating) {
            return
        }

        selectedRating = rating
        binding.introText.isVisible = false
        binding.faceText.isVisible = true
        // The visibility changes are made on a copy of the current constraints and only take
        // effect at applyTo.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.setVisibility(R.id.intro_star, ConstraintSet.INVISIBLE)
        constraintSet.setVisibility(R.id.face_image, ConstraintSet.VISIBLE)
            // Stars up to the rating get their original drawable back; isSelected is set in a
            // post, after the image swap.
            for ((index, star) in starViews.take(selectedRating).withIndex()) {
                star.setImageDrawable(starDrawables[index])
                star.post {
                    star.isSelected = true
                }
            }

            // The remaining stars show disabled images; for rating 3 that is star4 and star5, and
            // star5 has its own disabled image.
            val starsToBeDisabled = starViews.takeLast(starViews.size - selectedRating)
            for (conditionStar in starsToBeDisabled) {
                conditionStar.setImageResource(
                    if (conditionStar == binding.star5) {
                        R.drawable.rating_star_new_disabled5
                    } else {
                        R.drawable.rating_star_new_disabled
                    }
                )
            }

            // Fireworks appear only when 5 is picked by the user in normal mode. An active job is
            // not relaunched.
            if (selectedRating == 5 && !config.fiveStarsOnly) {
                if (job?.isActive != true) {
                    job = lifecycleScope.launch {
                        binding.fireworks.isVisible = true
                    }
                }
            }

            if (!config.fiveStarsOnly) {
                binding.faceImage.setImageResource(ratingFaces.getValue(selectedRating).faceRes)
            } else {
                binding.faceImage.setImageResource(R.drawable.rating_face_in_love_new)
            }

            if (config.fiveStarsOnly) {
                binding.message.text = TextUtils.concat(
                    appName(this), "\n",
                    getString(R.string.rating_give_five_stars)
                )
            } else {
                binding.faceText.setText(ratingFaces.getValue(selectedRating).textRes)
            }

            // Ratings 1 and 2 use the accent colour; ratings 3–5 use the primary text colour.
            val textColor = if (selectedRating == 1 || selectedRating == 2) {
                if (selectedRating < 3) {
                    accentColor
                } else {
                    primaryTextColor
                }
            } else primaryTextColor
            binding.faceText.setTextColor(textColor)

            // For rating 4 the sheet shows the help-improve description and the send-feedback
            // button; only rating 5 gets the default description and the Google Play label.
            val descriptionText = if (selectedRating != 5) {
                R.string.rating_description_help_improve
            } else R.string.rating_description_default

            binding.description.setText(descriptionText)

            val ctaButtonTextGroupA =
                if (selectedRating == 5) R.string.rating_rate_on_google_play else R.string.localization_send_feedback
            binding.button.setText(ctaButtonTextGroupA)

            binding.button.setBackgroundColor(resolveColor(this, R.attr.colorPrimary))
            binding.button.setTextColor(Color.WHITE)

            if (config.fiveStarsOnly) {
                binding.faceText.isVisible = false
                binding.message.isVisible = true
            }
            constraintSet.applyTo(binding.root)

            val transition = RatingTransition()
            TransitionManager.beginDelayedTransition(binding.root, transition)
        }

    // Slides the sheet down by its height, then closes the screen
    private fun animateOut() {
        // Spring target is the container height, i.e. the same offset the slide-in started from.
        val height = binding.container.height.toFloat()
        val animation = springAnimationOf(binding.root, DynamicAnimation.TRANSLATION_Y)
        animation.addEndListener { _, _, _, _ ->
            supportFinishAfterTransition()
        }
        animation.animateToFinalPosition(height)
    }

    /**
     * Built fresh from the binding on each read; the star1–star5 order defines each star's rating.
     */
    private val starViews: List<ImageView>
        get() = with(binding) { listOf(star1, star2, star3, star4, star5) }
}
