/*
 * Runs a feedback flow whose look, stages and options all come from a FeedbackConfig that is read
 * lazily. onCreate applies that config's night mode, theme and orientation before super.onCreate,
 * then shows either the single titled stage or a filtered question stage. onSectionSelected reads
 * stageKey and either finishes, launches the purchase or rating screen, or pushes the matching
 * stage onto the back stack through replaceStage. Back presses and finish() post events on
 * EventBus. The companion start either composes an email directly or launches this activity for a
 * result, and logs an analytics event on both paths.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import app.actions.ActionDispatcher
import app.logging.AnalyticsEvent
import app.logging.EventParam
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import attach.AttachStateListener
import base.ActivityStartGuard
import base.BaseActivity
import app.ui.layout.DispatchFunction as ViewHolderCallback
import app.feedback.response.LambdaWrapper as DetachCleanup
import app.haptics.ClickFeedbackControl
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import detach.DetachAction
import events.EventBus
import adapter.ActivityResultListener
import adapter.FeedbackClickListener
import feedbackui.FeedbackConfigProvider
import feedbackui.FeedbackDismissed
import feedbackui.FeedbackFinished
import adapter.FeedbackReport
import adapter.FeedbackStateHandler
import adapter.FragmentAttachListener
import feedbackui.StageShown
import app.util3.Log2 as AnalyticsLogger
import app.compose.DeferredProvider
import ratingui.RatingConfigProvider
import app.debugmenu.PaddingInsetsHandler
import app.ui.utils.UiUtils
import utils.sendEmail
import utils.throwMissingConfiguration
import viewbinding.viewBinding
import resizing.ActivityViewHolder as ContentViewHolder
import resizing.ViewHeightListener as PreDrawListener

class FeedbackActivity : BaseActivity(R.layout.activity_feedback) {
    init {
        // Added in init so the listener is already registered when super.onCreate restores
        // fragments after recreation.
        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
    }

    /**
     * registerForActivityResult must run before the activity is started, so both launchers are
     * created as property initializers.
     */
    val purchaseLauncher =
        registerForActivityResult(PurchaseActivity.ResultContract(), ActivityResultListener(this, 0))

    val ratingLauncher =
        registerForActivityResult(EmpowerRatingScreen.RatingContract(), ActivityResultListener(this, 1))

    val binding: ActivityFeedbackBinding by viewBinding()
    /**
     * Compared against string resource IDs and used as a key into config.stages; -1 is also the
     * key of the question stage.
     */
    var stageKey = -1
    var selectedText = ""
    /**
     * Lazy, so the first read happens in onCreate, after the activity is attached; onCreate reads
     * it before super.onCreate.
     */
    val config: FeedbackConfig by lazy { DeferredProvider(this, 8).invoke() as FeedbackConfig }
    val themeHelper = ClickFeedbackControl()
    val backPressedHandler = ActionDispatcher(this, 19)
    val insetsListener = FeedbackStateHandler(this, 0)
    val focusListener = FeedbackStateHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate so the layout inflates with them; a
        // null isDarkTheme leaves the delegate's night mode unchanged.
        val nightMode = config.isDarkTheme
        if (nightMode != null) {
            delegate.localNightMode =
                if (nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.theme)
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so recreation such as rotation does not post StageShown again.
        if (savedInstanceState == null) {
            EventBus.send(StageShown)
        }
        themeHelper.updateFeedback(this, config.isVibrationEnabled, config.isSoundEnabled)
        binding.actionButton.setOnClickListener(FeedbackClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 3))
        UiUtils.setupWindowInsets(binding.root, PaddingInsetsHandler(4))
        // After recreation the fragment manager restores the current stage itself, so adding one
        // here would duplicate it.
        if (savedInstanceState == null) {
            val fragment = when {
                config.isSingleFeedbackStage -> {
                    // Takes the value of the first map entry; an empty stages map throws
                    // NoSuchElementException.
                    val stage = config.stages.entries.first().value
                    FeedbackFragment.newInstance(stage as TitledStage)
                }

                else -> {
                    // getValue throws if no stage is stored under -1.
                    val questionStage = config.stages.getValue(-1) as QuestionStage
                    // Hides items whose target is unavailable. Example: purchaseConfig null,
                    // rating 4, withBackToAppItem true turns [tryMoreFeatures, rateTheApp,
                    // back2app, other] into [back2app, other]. "Rate the app" stays only while
                    // rating is -1.
                    val activeSections = questionStage.questionTextItemsRes.filter { sectionId ->
                        when (sectionId) {
                            R.string.feedback_tryMoreFeatures -> config.purchaseConfig != null
                            R.string.feedback_rateTheApp -> config.rating == -1
                            R.string.feedback_back2app -> config.withBackToAppItem
                            else -> true
                        }
                    }
                    FeedbackFragment.newInstance(
                        QuestionStage(questionStage.stageTitleRes, activeSections),
                    )
                }
            }
            // The first stage is not put on the back stack, so a back press from it leaves the
            // activity.
            replaceStage(fragment, true)
        }

        // Hooks the content view hierarchy into a pre-draw listener that is cleaned up on detach
        val decorView = window.decorView as ViewGroup
        // The `!!` throws if the content container is missing; rootView is the content view's
        // grandparent.
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)!!
        val rootView = (contentView.parent as ViewGroup).parent as ViewGroup
        val viewHolder = ContentViewHolder(decorView, rootView, contentView)
        val callback = ViewHolderCallback(viewHolder, 11)
        val preDrawListener = PreDrawListener(viewHolder) { callback(it) }
        val view = viewHolder.nonResizableLayout
        // The pre-draw listener stays on this view's tree observer until the detach listener below
        // runs its cleanup.
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        view.addOnAttachStateChangeListener(
            AttachStateListener(DetachCleanup(5, viewHolder, preDrawListener), 4),
        )
        view.addOnAttachStateChangeListener(AttachStateListener(DetachAction(4), 4))
    }

    override fun finish() {
        // Every exit through finish(), including the back-to-app item, posts FeedbackFinished and
        // returns RESULT_OK to the caller of startActivityForResult.
        EventBus.send(FeedbackFinished)
        setResult(RESULT_OK)
        super.finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The button stays disabled until a stage enables it again; the keyboard is hidden using
        // the focused view, or the content view when nothing has focus.
        binding.actionButton.isEnabled = false
        val currentFocus = currentFocus ?: ActivityCompat.requireViewById<View>(this, android.R.id.content)
        val controller = WindowCompat.getInsetsController(window, currentFocus)
        controller.hide(WindowInsetsCompat.Type.ime())
        // With no back stack entries the first stage is showing, so this back press closes the
        // flow.
        if (supportFragmentManager.backStackEntryCount == 0) {
            EventBus.send(FeedbackDismissed)
        }
        super.onBackPressed()
    }

    /**
     * Dispatches on stageKey. The first three keys leave this screen (finish, purchase, rating).
     * Any other key logs the given rating when one exists, then pushes that stage.
     */
    fun onSectionSelected() {
        val sectionFeedbackKey = stageKey
        if (sectionFeedbackKey == R.string.feedback_back2app) {
            finish()
            return
        }
        if (sectionFeedbackKey == R.string.feedback_tryMoreFeatures) {
            val purchaseConfig = config.purchaseConfig
            purchaseLauncher.launch(purchaseConfig)
            return
        }
        if (sectionFeedbackKey == R.string.feedback_rateTheApp) {
            // The application must implement RatingConfigProvider; otherwise the cast throws
            // ClassCastException.
            val configProvider = application as RatingConfigProvider
            val ratingConfigFactory = configProvider.createRatingConfig()
            // The copy gives the rating screen the same night-mode override as this flow.
            val ratingConfig = ratingConfigFactory.copy(isDarkTheme = config.isDarkTheme)
            ratingLauncher.launch(ratingConfig)
            return
        }
        if (config.rating != -1) {
            val actualRating = config.rating
            AnalyticsLogger.logEvent(
                AnalyticsEvent(
                    "RatingWriteFeedbackShow",
                    EventParam("rating", actualRating),
                ),
            )
        }
        // getValue throws if config has no stage for stageKey.
        val selectedStage = config.stages.getValue(stageKey) as TitledStage
        replaceStage(FeedbackFragment.newInstance(selectedStage), false)
        // Disabled again so the new stage starts with the action unavailable.
        binding.actionButton.isEnabled = false
    }

    internal fun replaceStage(fragment: FeedbackFragment, isFirstStage: Boolean) {
        supportFragmentManager.commit {
            if (!isFirstStage) {
                // Later stages go on the back stack, so back returns to the previous stage instead
                // of closing.
                addToBackStack(null)
            }
            replace(R.id.activity_feedback_fragment_container_view, fragment)
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        fun start(activity: Activity, config: FeedbackConfig?) {
            // An explicit config wins. Otherwise the application must provide one, and any
            // failure, such as the cast, goes to throwMissingConfiguration.
            val feedbackConfig = runCatching {
                config ?: (activity.application as FeedbackConfigProvider).createFeedbackConfig()
            }.getOrElse { throwMissingConfiguration(FeedbackConfigProvider::class.java) }
            // Skips the activity entirely; the email subject has the form "versionName-appName"
            // and its body is the built report.
            if (feedbackConfig.openEmailDirectly) {
                val feedbackReport = FeedbackReport(
                    context = activity,
                    tags = feedbackConfig.emailParams,
                    requestCode = feedbackConfig.rating,
                )
                sendEmail(
                    activity,
                    feedbackConfig.appEmail,
                    "${feedbackReport.versionName}-${feedbackReport.appName}",
                    feedbackReport.buildReport(),
                )
            } else {
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra("KEY_CONFIG", feedbackConfig)
                ActivityStartGuard.getInstance()
                intent.putExtra("allow_start_activity", true)
                // Request code 5917 identifies this screen's result in the caller's
                // onActivityResult.
                activity.startActivityForResult(intent, 5917, null)
            }
            // Logged on both the email and activity paths; rating -1 means the flow was opened
            // without a prior rating.
            if (feedbackConfig.rating == -1) {
                AnalyticsLogger.logEvent(AnalyticsEvent("FeedbackScreenOpen"))
            } else {
                AnalyticsLogger.logEvent(
                    AnalyticsEvent(
                        "RatingSelectIssueShow",
                        EventParam("rating", feedbackConfig.rating),
                    ),
                )
            }
        }

        /**
         * Passes a null config, so the configuration always comes from the application's
         * FeedbackConfigProvider.
         */
        fun FragmentActivity.startFromFragment() {
            start(this, null)
        }
    }
}
