/*
 * Shows a five-star rating prompt as an activity. It uses a bottom-sheet dialog layout in portrait
 * when the config asks for it, and a rounded card otherwise. The RatingConfig arrives as a
 * Parcelable extra under KEY_CONFIG, and onCreate reads it before super.onCreate to set night
 * mode, theme and orientation. Star taps set currentRating and call showRatingState, which
 * recolours the stars and picks the image, texts and button label; currentRating survives
 * recreation through the saved-instance bundle. The companion's showIfNeeded decides whether to
 * launch the screen and records show counters and analytics in the rating preferences.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.userinteraction.R
import app.logging.AnalyticsEvent
import app.logging.EventParam as AnalyticsParam
import app.analytics.TimeRange
import app.analytics.DurationFormatter.format as formatRange
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.x0_2
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.animation.StarPopAnimatorListener as StarAnimationFollowUpListener
import app.ui.animation.SetAnimatingOnStartListener as StarAnimationListener
import base.BaseActivity
import app.base.AppContext as BaseApplication
import app.debugmenu.launchCounter
import com.zenrolio.foundation.android.components.ButtonRedist as RedistButton
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import com.zenrolio.foundation.android.userinteraction.rating.view.animating
import com.zenrolio.foundation.android.userinteraction.rating.view.imageView
import com.zenrolio.foundation.android.userinteraction.rating.view.setYellowColor
import com.zenrolio.interval.timer.TimerApplication
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.interval.util.createWeightedTypeface as createTypeface
import compat.getParcelableCompat
import connectivity.NetworkType
import coroutines.RatingCoroutineBlocks
import kotlin.error as throwError
import kotlin.error
import utils.throwMissingConfiguration as throwNotImplemented
import app.levels.Size as FontWeight
import handlers.CompletionHandlers
import app.debugmenu.PaddingInsetsHandler as InsetsHandlers
import app.haptics.ClickFeedbackControl as InteractionFeedback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.NetworkStateProvider
import app.util3.Log2
import rating.ContentLayoutListener
import ratingui.RatingConfigProvider
import rating.RatingEligibilityChecker
import rating.RatingSettings
import rating.RatingStatus
import rating.RatingValue
import app.util3.Log2.logEvent
import app.spring.onSpringEnd as onAnimationEnd
import app.spring.springFor as springAnimation
import store.StoreType
import ui.getColorAttr
import delegates.lazyNone
import app.ui.utils.UiUtils.setupWindowInsets as setupInsets
import kotlin.math.roundToInt

class EmpowerRatingScreen : BaseActivity() {

    /**
     * Lazy because the activity context and its resources are only usable once the activity is
     * attached.
     */
    private val primaryColor by lazy { ContextCompat.getColor(this, R.color.rating_primary_text_color) }
    private val secondaryColor by lazy { ContextCompat.getColor(this, R.color.rating_secondary_text_color) }

    /**
     * JvmName fixes the getter name for Java callers. Order matters: index i holds star i+1, so a
     * tap's rating comes from its position, and showRatingState colours the first currentRating
     * entries.
     */
    @get:JvmName("getStarViews")
    internal val starViews by lazyNone {
        // Searched from the decor view so the whole window hierarchy is covered; requireViewById
        // throws if any of the five ids is missing from the inflated layout.
        val decorView = window.decorView
        intArrayOf(
            R.id.firstStar,
            R.id.secondStar,
            R.id.thirdStar,
            R.id.fourthStar,
            R.id.fifthStar
        ).map { ViewCompat.requireViewById<StarView>(decorView, it) }
    }

    /**
     * The same view as the last element of starViews; only this star gets the pop animation on a
     * five-star tap.
     */
    private val topStar by lazyNone { ActivityCompat.requireViewById<StarView>(this, R.id.fifthStar) }
    /**
     * These lazy lookups must first run after setContentView in onCreate, otherwise
     * requireViewById throws because the views do not exist yet.
     */
    internal val ratingImage by lazyNone { ActivityCompat.requireViewById<ImageView>(this, R.id.ratingImage) }
    internal val titleView by lazyNone { ActivityCompat.requireViewById<View>(this, R.id.title) }
    internal val subtitleView by lazyNone { ActivityCompat.requireViewById<View>(this, R.id.subtitle) }
    val continueButton by lazyNone { ActivityCompat.requireViewById<RedistButton>(this, R.id.continueButton) }
    internal val contentView by lazyNone { ActivityCompat.requireViewById<View>(this, R.id.content) }
    internal val backgroundView by lazyNone { ActivityCompat.requireViewById<View>(this, R.id.background) }
    private val titleText by lazyNone { ActivityCompat.requireViewById<TextView>(this, R.id.titleText) }
    private val subtitleText by lazyNone { ActivityCompat.requireViewById<TextView>(this, R.id.subtitleText) }
    private val footerText by lazyNone { ActivityCompat.requireViewById<TextView>(this, R.id.footerText) }
    private val hiddenView by lazyNone { ActivityCompat.requireViewById<View>(this, R.id.hiddenView) }

    /**
     * Throws IllegalStateException when the extra is missing, and ClassCastException if the
     * Parcelable is not a RatingConfig. It is first touched at the top of onCreate, so a bad
     * launch intent fails before any layout is set.
     */
    val config by lazy {
        check(intent.hasExtra("KEY_CONFIG")) { "Intent does not contain a value with the key: KEY_CONFIG." }
        intent.getParcelableCompat("KEY_CONFIG", Parcelable::class.java) as RatingConfig
    }

    val ratingSettings by lazyNone {
        RatingSettings(config.storageName)
    }

    /**
     * Configured in onCreate with the config's vibration and sound flags once the layout is set.
     */
    val feedback = InteractionFeedback()

    /**
     * Holds the coroutine launched at the end of onCreate while no rating is chosen;
     * showRatingState cancels it as soon as a rating is shown.
     */
    private var job: Job? = null

    /**
     * 1 to 5 once chosen, NO_RATING until then. Every when block in showRatingState throws for any
     * other value, so that method must only run after this is set.
     */
    var currentRating: Int = RatingValue.NO_RATING

    /**
     * Both bars are transparent; SystemBarStyle.auto chooses light or dark bar icons from the
     * current night mode.
     */
    override fun goEdgeToEdge() {
        val success = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        enableEdgeToEdge(
            statusBarStyle = success,
            navigationBarStyle = success,
        )
    }

    /**
     * In the dialog layout, the first child of android.R.id.content springs down by the background
     * view's height, sliding the sheet off screen, and finish runs only when the spring ends. For
     * example, a 900 px background animates translationY to 900. The card layout finishes at once
     * with the translucent transition pair.
     */
    fun animateOutAndFinish() {
        if (isDialogLayout) {
            val position = backgroundView.height.toFloat()
            val contentChild =
                (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
            val animation = contentChild.springAnimation(DynamicAnimation.TRANSLATION_Y)

            animation.onAnimationEnd {
                finish()
            }

            animation.animateToFinalPosition(position)
        } else {
            finish()
            overridePendingTransition(
                R.anim.rating_translucent_activity_open,
                R.anim.rating_translucent_activity_close
            )
        }
    }

    /**
     * System back uses the same animated exit as the toolbar instead of an immediate finish.
     */
    override fun onBackPressed() {
        animateOutAndFinish()
    }

    /**
     * Written before super so the rating is in the bundle that onCreate reads back under
     * CURRENT_RATING.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("CURRENT_RATING", currentRating)
        super.onSaveInstanceState(outState)
    }

    /**
     * Night mode, theme and orientation are applied before super.onCreate so the first inflation
     * already uses them. A null isDarkTheme leaves the existing night mode untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        config.isDarkTheme?.let { nightMode ->
            delegate.localNightMode = if (nightMode) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        }

        setTheme(config.styleResId)

        // Portrait is never requested on API 26. On every other level, sensor portrait is
        // requested whenever the config asks for it.
        if (config.forcePortraitOrientation && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // isDialogLayout is a getter that re-reads the current orientation and config on each use,
        // so all the branches in this method agree within one creation.
        val dialogId = if (isDialogLayout) R.layout.rating_dialog else R.layout.rating_activity

        setContentView(dialogId)
        feedback.updateFeedback(this, config.isVibrationEnabled, config.isSoundEnabled)

        // A transparent window background lets whatever is behind the card or sheet show through
        // around it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Dark navigation-bar icons are requested for the sheet only from API 26 up.
        if (isDialogLayout && Build.VERSION.SDK_INT >= 26) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
        }

        // This button finishes directly, skipping the slide-out used by toolbar navigation and
        // system back.
        ActivityCompat.requireViewById<View>(this, R.id.btnBack).setOnClickListener { finish() }

        titleText.typeface =
            createTypeface(this, titleText.typeface, FontWeight.MEDIUM)

        if (isDialogLayout) {
            ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener {
                animateOutAndFinish()
            }
        }

        // A restored rating wins over the config. A fresh five-star-only screen starts at 5;
        // otherwise it starts at NO_RATING, which keeps Continue disabled until a star is tapped.
        currentRating = if (savedInstanceState != null) {
            savedInstanceState.getInt("CURRENT_RATING", RatingValue.NO_RATING)
        } else {
            if (config.fiveStarOnly) 5 else RatingValue.NO_RATING
        }

        continueButton.isEnabled = currentRating != RatingValue.NO_RATING
        // Continue submits (RatingClickListener mode 2): below the threshold the feedback screen
        // follows, otherwise the store; both end by closing this screen.
        continueButton.setOnClickListener(app.rating2.RatingClickListener(this, 2))

        if (config.fiveStarOnly) {
            showRatingState()
        } else {
            // Star taps are wired only in interactive mode; five-star-only shows its fixed state
            // at once.
            for (star in starViews) {
                star.setOnClickListener { view ->
                    currentRating = starViews.indexOfFirst { it == view } + 1
                    continueButton.isEnabled = true
                    showRatingState()
                }
            }
            // After recreation the chosen state is redrawn; on a fresh start nothing changes until
            // a tap.
            if (savedInstanceState != null && currentRating != RatingValue.NO_RATING) {
                showRatingState()
            }
        }

        // Being clickable, the card consumes touches landing on it.
        backgroundView.isClickable = true
        // The dialog layout rounds only the top two corners, as the sheet sits at the bottom; the
        // card rounds all four. 16 dp is converted with the system display metrics, e.g. 44 px at
        // density 2.75.
        backgroundView.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().apply {
                if (isDialogLayout) {
                    setTopLeftCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    setTopRightCorner(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                } else {
                    setAllCorners(
                        CornerFamily.ROUNDED, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                }
            }.build()
        ).apply {
            // Resolved against the theme set at the top of onCreate, so it follows the config's
            // style and night mode.
            fillColor = getColorAttr(
                R.attr.colorStateListSurface
            )
        }

        if (isDialogLayout) {
            val contentChild =
                (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
            // The listener receives both the content child and this activity, and it is registered
            // only for the dialog layout.
            contentChild.viewTreeObserver.addOnGlobalLayoutListener(ContentLayoutListener(contentChild, this))
        }

        if (isDialogLayout) {
            // Insets are applied to the sheet background only in dialog mode; the card layout gets
            // no handler here.
            setupInsets(backgroundView, InsetsHandlers(8))
        }

        // A landscape card is capped at 500 dp wide, e.g. 1375 px at density 2.75. The !! throws
        // if the layout lacks dialogContainer.
        if (!isDialogLayout && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val constraintLayout = findViewById<ConstraintLayout>(R.id.dialogContainer)!!
            constraintLayout.maxWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    500f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
        }

        // Runs only while stars are tappable and none is chosen yet; the job is kept so
        // showRatingState can cancel it, and the completion handler is attached right after
        // launch.
        if (!config.fiveStarOnly && currentRating == RatingValue.NO_RATING) {
            val launchedJob = lifecycleScope.launch(block = RatingCoroutineBlocks(this, null, 24))
            job = launchedJob
            launchedJob.invokeOnCompletion(CompletionHandlers(this, 10))
        }
    }

    /**
     * Redraws the whole screen for currentRating. Star tinting is posted to each star's message
     * queue, so it happens on a later main-thread pass, after the texts below are set.
     */
    fun showRatingState() {
        job?.cancel(null)

        titleText.isInvisible = true
        footerText.isVisible = true

        subtitleText.isVisible = true
        hiddenView.isInvisible = true

        ratingImage.isVisible = true

        for (star in starViews.take(currentRating)) {
            star.post { star.setYellowColor(this) }
        }

        // Stars past the rating lose their tint. With rating 3 the last two are cleared, so a
        // lower tap undoes colours left by an earlier higher tap.
        val offList = starViews.takeLast(starViews.size - currentRating)

        for (star in offList) {
            star.imageView.clearColorFilter()
        }

        // Only a tapped five in interactive mode pops the top star. The animating check prevents a
        // second animation from starting while one runs. The 140 ms accelerating squeeze of scaleX
        // to 0 hands over to the follow-up listener added after start.
        if (currentRating == 5 && !config.fiveStarOnly) {
            val star = topStar

            if (!star.animating) {
                ObjectAnimator.ofFloat(star, View.SCALE_X, 0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 140

                    addListener(StarAnimationListener(star))

                    start()
                }.addListener(StarAnimationFollowUpListener(star, star))
            }
        }

        // Interactive mode maps 1 and 2 to one image and 3, 4 and 5 to their own; five-star-only
        // always uses the five-star image.
        if (!config.fiveStarOnly) {
            ratingImage.setImageResource(
                when (currentRating) {
                    1, 2 -> R.drawable.empower_angry
                    3 -> R.drawable.empower_bored
                    4 -> R.drawable.empower_good
                    5 -> R.drawable.empower_funny
                    else -> error("Rating value must be in range [1, 5]")
                }
            )
        } else {
            ratingImage.setImageResource(R.drawable.empower_funny)
        }

        // Subtitle and footer split the same way: ratings 1 to 3 get the help texts, and 4 to 5
        // get the thanks and rate texts.
        subtitleText.setText(
            when (currentRating) {
                1, 2, 3 -> R.string.rating_happy_to_help
                4, 5 -> R.string.empower_thank_you
                else -> error("Rating value must be in range [1, 5]")
            }
        )

        footerText.setText(
            when (currentRating) {
                1, 2, 3 -> R.string.rating_app_contact_us
                4, 5 -> R.string.rating_app_rate_us
                else -> error("Rating value must be in range [1, 5]")
            }
        )

        // The store name comes from the store_package extra of the config's store intent. first
        // throws NoSuchElementException when no StoreType has that package, and a missing extra or
        // any store other than GOOGLE or HUAWEI reaches the Unknown store error.
        val storePackage = config.storeIntent.getStringExtra("store_package")
        val storeType = storePackage?.let { packageName ->
            StoreType.entries.first { info -> info.packageName == packageName }
        }
        val storeName = when (storeType) {
            StoreType.GOOGLE -> "Google Play"
            StoreType.HUAWEI -> "AppGallery"
            else -> throwError("Unknown store!")
        }

        // The button splits at 4/5, not at 3/4 like the texts above: a rating of 4 shows the 4–5
        // subtitle and footer but the 1–4 button label. storeName fills the string's format
        // argument.
        continueButton.text = getString(
            when (currentRating) {
                1, 2, 3, 4 -> R.string.rating_contact_us_button
                5 -> R.string.rating_rate_us_button
                else -> error("Rating value must be in range [1, 5]")
            },
            storeName
        )
    }

    /**
     * The sheet layout is used only when the config asks for it and the screen is not in
     * landscape; the value is recomputed on every read.
     */
    val isDialogLayout get() = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE && config.isBottomSheetLayout

    /**
     * Launches this screen with the config under the same KEY_CONFIG extra that config reads back,
     * and reports true only for RESULT_OK.
     */
    class RatingContract : ActivityResultContract<RatingConfig, Boolean>() {
        override fun createIntent(context: Context, input: RatingConfig): Intent {
            return Intent(context, EmpowerRatingScreen::class.java).apply {
                putExtra("KEY_CONFIG", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    companion object RatingLauncher {
        /**
         * Steps run in a fixed order: resolve the config, log app_rated and any pending store
         * return, stop for multi-window or missing network, then consult the eligibility checker.
         * So the return-after-store log is written even when no prompt follows.
         */
        fun showIfNeeded(activity: FragmentActivity, config: RatingConfig? = null) {
            // Without an explicit config, the application instance must be both a
            // RatingConfigProvider and a TimerApplication. Any exception, including a failed cast,
            // is replaced by throwNotImplemented for RatingConfigProvider.
            val ratingConfig = runCatching {
                config ?: ((BaseApplication.getInstance() as RatingConfigProvider) as TimerApplication)
                    .createRatingConfig()
            }.getOrElse { throwNotImplemented(RatingConfigProvider::class.java) }

            val storageName = ratingConfig.storageName
            val ratingSettings = RatingSettings(storageName)

            Log2.getLogger().logParameter(
                key = "app_rated",
                value = (ratingSettings.status == RatingStatus.RATE_APP).toString(),
            )

            val preferences = ratingSettings.preferences
            // A stored store time mark is turned into a logged duration together with the saved
            // rating (0 if none). The mark is then removed, so each return is reported once.
            if (preferences.contains("RATING_STORE_TIME_MARK")) {
                logReturnAfterStore(ratingSettings, preferences.getInt(0, "RATING_VALUE"))
            }

            // No prompt is launched while the host activity is in multi-window mode.
            if (activity.isInMultiWindowMode) {
                return
            }

            // checkNotNull throws IllegalStateException with this message if the system service is
            // unavailable.
            val connectivityManager = NetworkStateProvider(
                checkNotNull(ContextCompat.getSystemService(activity, ConnectivityManager::class.java)) {
                    "The service ConnectivityManager could not be retrieved."
                }
            ).connectivityManager

            // Transport of the active network, or UNDEFINED when it cannot be determined
            val network = runCatching { connectivityManager.activeNetwork }.getOrNull()
            val networkStatus = if (network != null) {
                val capabilities = runCatching {
                    checkNotNull(connectivityManager.getNetworkCapabilities(network))
                }.getOrNull()
                // The transports are checked in this order, so a network reporting both cellular
                // and VPN counts as CELLULAR. A lookup that throws or returns null gives
                // UNDEFINED.
                when {
                    capabilities == null -> NetworkType.UNDEFINED
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                    else -> NetworkType.UNDEFINED
                }
            } else {
                NetworkType.UNDEFINED
            }

            // UNDEFINED covers no active network as well as an unrecognised transport; either one
            // stops the prompt unless showWithoutInternet is set.
            if (networkStatus == NetworkType.UNDEFINED && !ratingConfig.showWithoutInternet) {
                return
            }

            val eligibilityResult = RatingEligibilityChecker(ratingConfig).evaluate()

            if (eligibilityResult.shouldShow) {
                // When attempt is -1, RATING_ATTEMPT keeps its previous value.
                if (eligibilityResult.attempt != -1) {
                    RatingSettings(storageName).preferences.putInt(eligibilityResult.attempt, "RATING_ATTEMPT")
                }

                val intent = Intent(activity, EmpowerRatingScreen::class.java).apply {
                    putExtra("KEY_CONFIG", ratingConfig)
                }

                // Only the card layout gets the translucent transition pair here. This branch
                // checks isBottomSheetLayout alone, whereas animateOutAndFinish also checks
                // orientation.
                @Suppress("DEPRECATION")
                activity.startActivityForResult(intent, 3669)

                if (!ratingConfig.isBottomSheetLayout) {
                    activity.overridePendingTransition(
                        R.anim.rating_translucent_activity_open,
                        R.anim.rating_translucent_activity_close
                    )
                }

                // Read before the counters below are updated, so the first show logs iteration 0
                // and a previous rating of 0 when none is stored.
                val previousRating = preferences.getInt(0, "RATING_VALUE")
                val iteration = preferences.getInt(0, "RATING_SHOW_COUNT").toString()

                logEvent(
                    AnalyticsEvent(
                        "RatingEmpowerShow",
                        AnalyticsParam("iteration", iteration),
                        AnalyticsParam("prev_rating", previousRating)
                    )
                )

                // Marks the screen as shown and stores the launch number, the show count plus one
                // (2 becomes 3) and the wall-clock time. launchCounter!! throws if the application
                // has no counter.
                with(preferences) {
                    putBoolean("RATING_SCREEN_DISPLAYED", true)
                    putInt(BaseApplication.getInstance().launchCounter!!.getLaunchNumber(), "RATING_SHOWN_LAUNCH_NUMBER")
                    putInt(getInt(0, "RATING_SHOW_COUNT") + 1, "RATING_SHOW_COUNT")
                    putLong(System.currentTimeMillis(), "RATING_SHOWN_DATE")
                }
            }
        }

        /**
         * Turns the stored mark into elapsed time: a mark of 1000 with now at 61000 stores 60000
         * ms in RATING_STORE_TIME. showIfNeeded calls this only when the mark exists. The stored
         * value is read back and logged together with its formatted range.
         */
        fun logReturnAfterStore(ratingSettings: RatingSettings, rating: Int) {
            val preferences = ratingSettings.preferences
            val currentTime =
                System.currentTimeMillis() - preferences.getLong(0L, "RATING_STORE_TIME_MARK")
            preferences.putLong(currentTime, "RATING_STORE_TIME")
            preferences.remove("RATING_STORE_TIME_MARK")

            val storeTime = ratingSettings.preferences.getLong(0L, "RATING_STORE_TIME")
            logEvent(
                AnalyticsEvent(
                    "RatingEmpowerReturnAfterStoreOpen",
                    AnalyticsParam("rating", rating),
                    AnalyticsParam("time", storeTime),
                    AnalyticsParam("timeRange", formatRange(storeTime, TimeRange::class.java))
                )
            )
        }
    }
}
