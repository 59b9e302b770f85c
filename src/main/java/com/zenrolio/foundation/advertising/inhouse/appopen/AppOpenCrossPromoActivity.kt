/*
 * Shows a full-screen promotion for another app and reports how the user leaves it. The
 * companion's show starts the activity with an AppOpenCrossPromoConfig extra and keeps the
 * caller's dismiss callback in a static field. onCreate fills the views from that config and,
 * after a fixed delay, fades in the continue button while fading out the progress indicator. Back
 * presses do nothing, so the screen closes only through continue, install or remove-ads. Each of
 * these logs an event and calls finish, which runs the stored callback once.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen

import app.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.SpringAnimation
import base.BaseActivity
import campaign.resolveCaller
import com.zenrolio.foundation.advertising.inhouse.appopen.databinding.AppOpenCrossPromoActivityBinding
import app.levels.Size2
import app.util3.Log2
import app.prefs.GooglePlayStoreIntent
import app.prefs.PurchaseStatusManager
import spring.onSpringEnd
import app.spring.springFor
import ui.startActivitySafely
import units.dimensionToPx
import app.interval.util.createDefaultWeightedTypeface
import util.doOnGlobalLayout
import intents.getParcelableExtraCompat
import util.getStringExtraCompat
import viewbinding.viewBinding
import java.io.Serializable
import kotlin.time.Duration.Companion.milliseconds
import com.zenrolio.foundation.advertising.inhouse.appopen.iconResId
import com.zenrolio.foundation.advertising.inhouse.appopen.showRemoveAdsButton

internal class AppOpenCrossPromoActivity : BaseActivity(R.layout.app_open_cross_promo_activity) {
    /**
     * Read lazily on first use, which here is in onCreate. The check throws IllegalStateException
     * when the extra is absent. Only the first branch whose type is assignable from the config
     * class runs, and it supplies the value.
     */
    private val config: AppOpenCrossPromoConfig by lazy {
        check(intent.hasExtra(KEY_CONFIG)) { "Intent does not contain a value with the key: $KEY_CONFIG." }
        val type = AppOpenCrossPromoConfig::class.java
        // Reads the extra with the getter that matches the expected value type
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(type) -> intent.getBooleanExtra(KEY_CONFIG, false)
            Byte::class.java.isAssignableFrom(type) -> intent.getByteExtra(KEY_CONFIG, 0)
            Short::class.java.isAssignableFrom(type) -> intent.getShortExtra(KEY_CONFIG, 0)
            Char::class.java.isAssignableFrom(type) -> intent.getCharExtra(KEY_CONFIG, ' ')
            Int::class.java.isAssignableFrom(type) -> intent.getIntExtra(KEY_CONFIG, 0)
            Long::class.java.isAssignableFrom(type) -> intent.getLongExtra(KEY_CONFIG, 0L)
            Float::class.java.isAssignableFrom(type) -> intent.getFloatExtra(KEY_CONFIG, 0f)
            Double::class.java.isAssignableFrom(type) -> intent.getDoubleExtra(KEY_CONFIG, 0.0)
            String::class.java.isAssignableFrom(type) -> intent.getStringExtraCompat(KEY_CONFIG)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(KEY_CONFIG)
            Parcelable::class.java.isAssignableFrom(type) ->
                intent.getParcelableExtraCompat(KEY_CONFIG, Parcelable::class.java)
            Serializable::class.java.isAssignableFrom(type) ->
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra(KEY_CONFIG, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(KEY_CONFIG) as? Serializable
                }
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(KEY_CONFIG)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(KEY_CONFIG)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(KEY_CONFIG)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(KEY_CONFIG)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(KEY_CONFIG)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(KEY_CONFIG)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(KEY_CONFIG)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(KEY_CONFIG)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(KEY_CONFIG)
            else -> throw UnsupportedOperationException("Illegal value type $type for key \"$KEY_CONFIG\"")
        }
        // This cast throws if the extra read back is null or holds some other type.
        value as AppOpenCrossPromoConfig
    }
    private val binding: AppOpenCrossPromoActivityBinding by viewBinding()

    /**
     * The callback runs after super.finish and is then cleared, so it fires at most once for each
     * show call.
     */
    override fun finish() {
        super.finish()
        dismissListener?.run()
        dismissListener = null
    }

    // Back navigation is ignored on this screen
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is not locked on Android 8.0 (API level 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        super.onCreate(savedInstanceState)

        val mediumTypeface = createDefaultWeightedTypeface(Size2.MEDIUM)
        // Rounds all four corners of the promoted app's icon by 18dp, converted to pixels.
        binding.appIcon.shapeAppearanceModel =
            binding.appIcon.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(dimensionToPx(18, TypedValue.COMPLEX_UNIT_DIP)).build()

        binding.advertisementTextView.typeface = createDefaultWeightedTypeface(Size2.SMALL)
        binding.appIcon.setImageResource(config.app.iconResId)
        binding.appName.setText(config.app.appNameResId)
        binding.appName.typeface = mediumTypeface
        // The host app's own icon and name appear next to the promoted app's.
        binding.thisAppIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
        binding.thisAppName.text = try {
            // A labelRes of 0 means the label has no string resource. In that case the name is
            // left empty, and any failure in the lookup also gives an empty string.
            val labelId = applicationInfo?.labelRes?.takeIf { it > 0 } ?: 0
            when (labelId) {
                0 -> ""
                else -> try {
                    getString(labelId)
                } catch (e: Throwable) {
                    ""
                }
            }
        } catch (e: Throwable) {
            ""
        }

        binding.thisAppName.typeface = mediumTypeface

        // Each feature string resource is inflated into its own TextView. attachToRoot is false so
        // that addView adds it exactly once.
        if (!config.app.featuresList.isNullOrEmpty()) {
            val layout = binding.crossPromoFeatures
            val inflater = LayoutInflater.from(this)
            config.app.featuresList?.forEach {
                val view = inflater.inflate(R.layout.app_open_cross_promo_feature, layout, false)
                (view as TextView).setText(it)
                layout.addView(view)
            }
        }

        binding.installButton.setOnClickListener(::onInstallClick)

        val continueLayout = binding.continueLayout
        // After the 1500 ms delay, continueToApp goes from alpha 0 to 1. Its click listener is
        // attached only when that spring ends and the activity is not finishing, so continue
        // cannot be tapped before the fade-in completes.
        continueLayout.postDelayed({
            with(binding.continueToApp) {
                visibility = View.VISIBLE
                alpha = 0f
                springFor(SpringAnimation.ALPHA).apply {
                    onSpringEnd(this) {
                        if (!isFinishing) {
                            binding.continueToApp.setOnClickListener {
                                Log2.logEvent(
                                    AppOpenCrossPromoEvents.close(
                                        this@AppOpenCrossPromoActivity,
                                        config.app,
                                        config.showRemoveAds
                                    )
                                )
                                finish()
                            }
                        }
                    }
                }.animateToFinalPosition(1f)
            }
            // At the same time the progress indicator fades to 0 and is then hidden.
            with(binding.progressIndicator) {
                springFor(SpringAnimation.ALPHA).apply {
                    onSpringEnd(this) {
                        if (!isFinishing) {
                            binding.progressIndicator.isVisible = false
                        }
                    }
                }.animateToFinalPosition(0f)
            }
        }, MIN_CLOSE_BUTTON_DELAY_TIME_MS.inWholeMilliseconds)

        // The features container is hidden when the config added no feature views.
        binding.root.doOnGlobalLayout {
            binding.crossPromoFeatures.isVisible = binding.crossPromoFeatures.childCount > 0
        }

        // The remove-ads button and its show event appear only when the config asks for them and
        // the device is in portrait. In landscape none of this code runs.
        if (config.showRemoveAds) {
            val orientation = resources.configuration.orientation
            val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                Log2.logEvent(AppOpenCrossPromoEvents.removeAdsShow())
                binding.root.showRemoveAdsButton(isPortrait)
                binding.removeAdsText.setText(config.removeAdsText)
                binding.removeAdsText.typeface = mediumTypeface
                binding.removeAds.setOnClickListener(::onRemoveAdsClick)
            }
        }

        Log2.logEvent(AppOpenCrossPromoEvents.show(this, config.app, config.showRemoveAds))
    }

    private fun onInstallClick(view: View) {
        // The !! requires resolveCaller to return a caller here; a null result throws a
        // NullPointerException.
        val caller = resolveCaller()
        val intent = GooglePlayStoreIntent.buildIntentWithCampaign(
            context = this,
            appPackageName = config.app.appId,
            campaign = caller!!,
            source = "AppOpenCrossPromo"
        ).apply {
            // NEW_TASK starts the store intent in its own task rather than on top of this one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivitySafely(intent)
        Log2.logEvent(AppOpenCrossPromoEvents.click(this, config.app, config.showRemoveAds))
        // Finishing right after the launch also runs the dismiss callback.
        finish()
    }

    /**
     * Logs the click, then passes the "crossPromoAppOpen" placement to the in-house purchase
     * configuration before closing.
     */
    private fun onRemoveAdsClick(view: View) {
        Log2.logEvent(AppOpenCrossPromoEvents.removeAdsClick())
        PurchaseStatusManager.getInstance().inHouseConfiguration.onPlacementRequested(this, "crossPromoAppOpen")
        finish()
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        /**
         * The listener is static and shared by all instances. A second show call before the first
         * screen finishes replaces the earlier callback, which then never runs.
         */
        private var dismissListener: Runnable? = null
        private val MIN_CLOSE_BUTTON_DELAY_TIME_MS = 1500L.milliseconds

        /**
         * The fade transition is applied to the calling activity right after startActivity. The
         * listener is stored last, and finish reads it when the screen closes.
         */
        fun show(activity: Activity, config: AppOpenCrossPromoConfig, dismiss: Runnable? = null) {
            Intent(null, null, activity, AppOpenCrossPromoActivity::class.java)
                .putExtra(KEY_CONFIG, config)
                .putExtra("allow_start_activity", true)
                .also { activity.startActivity(it) }

            @Suppress("DEPRECATION")
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            dismissListener = dismiss
        }
    }
}
