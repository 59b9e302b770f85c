/*
 * Shows a purchase screen, started either through the activity result contract or the legacy start
 * helper, and reports back whether a purchase happened and for which placement. Both entry paths
 * build the same intent, which carries a PurchaseConfig under a private extra key; the activity
 * reads it lazily and uses it to pick the theme, orientation, click feedback, feature texts and
 * the product to buy. The feature rows go into either a plain linear layout or a recycler view,
 * depending on orientation. Every exit goes through finish, which always returns RESULT_OK plus a
 * purchased flag, so callers learn the outcome from the flag.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.view.WindowInsetsCompat
import app.logging.AnalyticsEvent
import app.logging.EventParam
import androidx.appcompat.app.AppCompatActivity
import app.base.AppContext
import com.zenrolio.foundation.android.userinteraction.R
import viewbinding.viewBinding
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import utils.throwMissingConfiguration
import app.haptics.ClickFeedbackControl
import insets.setupWindowInsets
import app.util3.Log2
import purchasing.PurchaseOption
import purchasing.PurchaseStatusListener
import app.prefs.PurchaseStatusManager
import app.screen.ScreenAspectRatio
import screen.getWindowSizeClass
import app.viewbinding.ActivityViewBinder
import java.util.Calendar
import purchase.FeatureAdapter
import purchase.PurchaseFeature

class PurchaseActivity : AppCompatActivity(R.layout.activity_purchase) {

    companion object {

        /**
         * Uses the older startActivityForResult path with a fixed request code, so the result
         * arrives in the caller's onActivityResult rather than through ResultContract.
         */
        fun start(activity: Activity, config: PurchaseConfig?) {
            activity.startActivityForResult(
                PurchaseActivity.ResultContract.IntentFactory.buildIntent(activity, config),
                2546
            )
        }
    }

    class ResultContract : ActivityResultContract<PurchaseConfig?, Boolean>() {

        override fun createIntent(context: Context, input: PurchaseConfig?): Intent {
            return IntentFactory.buildIntent(context, input)
        }

        /**
         * Needs both RESULT_OK and a true purchased extra; if the user simply closes the screen,
         * finish still sends RESULT_OK but with false, so this returns false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(
                PurchaseActivity.ResultExtra.Purchased, false
            ) ?: false
        }

        companion object IntentFactory {

            fun buildIntent(context: Context, config: PurchaseConfig?): Intent {
                // Without an explicit config the application has to provide one
                val resolvedConfig = runCatching {
                    config ?: (AppContext.get() as PurchaseConfigProvider)
                        .getUserInteractionConfigs().createPurchaseConfig()
                }.getOrElse {
                    throwMissingConfiguration(PurchaseConfigProvider::class.java)
                }

                return Intent(null, null, context, PurchaseActivity::class.java).apply {
                    putExtra(PurchaseActivity.Extra.Config, resolvedConfig)
                }
            }
        }
    }

    private object Extra {
        const val Config = "KEY_CONFIG"
    }

    private object ResultExtra {

        const val Purchased =
            "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"

        const val Placement =
            "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"
    }

    // The binding root is the first child of the content view unless a root id is given
    internal val binding: ActivityPurchaseBinding by viewBinding(
        this,
        ActivityViewBinder(ActivityPurchaseBinding::class.java) { activity: Activity ->
            val rootId = -1
            if (rootId == -1) {
                ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
            } else {
                ActivityCompat.requireViewById<View>(activity, rootId)
            }
        }::bind
    )

    /**
     * Precondition: the activity must be launched through buildIntent, because the !! throws if
     * the config extra is absent.
     */
    internal val config: PurchaseConfig by lazy { intent.getParcelableExtra<PurchaseConfig>(Extra.Config)!! }

    internal val helper = ClickFeedbackControl()

    /**
     * Read by finish and written to the result intent; it only becomes true through
     * PurchaseListener.
     */
    internal var purchased = false

    internal val startTimeMillis: Long = Calendar.getInstance().timeInMillis

    /**
     * A restore callback with restored set to false is ignored, and the screen stays open.
     */
    private inner class PurchaseListener : PurchaseStatusListener {
        override fun onPurchaseRestored(option: PurchaseOption, restored: Boolean) {
            if (!restored) {
                return
            }
            purchased = true
            finish()
        }
    }

    /**
     * Every close path, including the close image and a successful restore, ends here, so the
     * result always carries the purchased flag and the placement from the config.
     */
    override fun finish() {
        val resultIntent = Intent().apply {
            putExtra(ResultExtra.Purchased, purchased)
            putExtra(ResultExtra.Placement, config.placement)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode, theme and orientation are applied before super.onCreate so they take effect
        // before the window and views are created; a null isDarkTheme leaves the delegate's night
        // mode as it is.
        config.isDarkTheme?.let { delegate.setLocalNightMode(if (it) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO) }
        setTheme(config.theme)
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        val enableVibration = config.isVibrationEnabled
        val enableSound = config.isSoundEnabled
        helper.updateFeedback(this, enableVibration, enableSound)
        binding.closeButtonContainer.setupWindowInsets { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        }
        binding.imageView.setOnClickListener {
            helper.performClick()
            finish()
        }
        binding.button.setOnClickListener {
            helper.performClick()
            // Only starts the purchase flow; this handler neither sets purchased nor closes the
            // screen.
            PurchaseStatusManager.getInstance().client.purchase(this, config.product, config.offering)
        }
        val windowSizeClass = getWindowSizeClass()
        val aspectRatio = windowSizeClass.aspectRatio
        // Narrow windows below 600dp pick an image bias from the aspect ratio: at or above
        // DOUBLE_RATIO gives 0.3, from DEFAULT_RATIO up to DOUBLE_RATIO gives 0.25, and anything
        // lower gives 0.2. Wider windows always use 0.33.
        if (windowSizeClass.widthDp < 600) {
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = when {
                    aspectRatio >= ScreenAspectRatio.DOUBLE_RATIO -> 0.3f
                    aspectRatio >= ScreenAspectRatio.DEFAULT_RATIO -> 0.25f
                    else -> 0.2f
                }
            }
        } else {
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = 0.33f
            }
        }
        val defaultFeatures = PurchaseFeature(
            title = getString(R.string.purchase_default_feature_title),
            summary = getString(R.string.purchase_default_feature_summary)
        )
        // The branded row is dropped when its title and summary are both blank. A config made by
        // PurchaseConfig.Builder leaves both blank, so only the default and support rows are
        // shown.
        val brandedFeatures = PurchaseFeature(
            title = config.featureTitle,
            summary = config.featureSummary
        ).takeIf { it.title.isNotBlank() || it.summary.isNotBlank() }
        val supportFeatures = PurchaseFeature(
            title = getString(R.string.purchase_support_feature_title),
            summary = config.supportSummary.ifBlank {
                getString(
                    R.string.purchase_support_feature_summary,
                    getString(config.appName)
                )
            }
        )
        val features = listOfNotNull(defaultFeatures, brandedFeatures, supportFeatures)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val inflater = LayoutInflater.from(this)
                val innerContainer = binding.linearLayout
                // The landscape layout offers linearLayout and the other layouts offer
                // recyclerView, so each binding field may be null; rows are inflated without
                // attaching, then added one by one in list order.
                if (innerContainer != null) {
                    for (feature in features) {
                        val row = inflater.inflate(
                            R.layout.activity_purchase_landscape_inner,
                            innerContainer, false
                        )
                        row.findViewById<TextView>(R.id.title)!!.text = feature.title
                        row.findViewById<TextView>(R.id.summary)!!.text = feature.summary
                        innerContainer.addView(row)
                    }
                }
            }
            else -> {
                binding.recyclerView?.adapter = FeatureAdapter(features)
            }
        }
        // Bottom system-bar padding is applied to the root only outside landscape; the close
        // button container gets top padding in every orientation.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            binding.root.setupWindowInsets { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            }
        }
        // Registers a status updater tied to this activity; the analytics event below records the
        // config's placement each time the screen is created.
        PurchaseStatusManager.getInstance().addStatusUpdater(this, purchase.PurchaseListener(this))
        val event = AnalyticsEvent("PurchaseOpen", EventParam("placement", config.placement))
        Log2.logEvent(event)
    }
}
