/*
 * Hosts a banner slot that shows an in-house ad first and a network banner later, with an optional
 * separator line and a debug status label. showBanner keeps the in-house ad up for at least four
 * seconds, delaying the swap for the remainder, then removes it and reveals the banner. onMeasure
 * fixes the height to ad height plus separator, and loadBannerAd reads the measured width, so a
 * measure pass should come first. Lifecycle pause and resume reach the banner through an observer
 * registered on attach, and detaching destroys the banner.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.R
import app.analytics.AdEvents
import app.debugmenu.DebugMenu
import app.inhouse.InHouseAdView
import app.inhouse.InHouseConfiguration
import app.inhouse.config.InHouseConfigurationDefaults
import app.listeners.AdListenerBridge
import app.tasks.RefreshRunnable
import app.ui.layout.DispatchFunction
import app.ui.view.AttachStateListener
import app.util3.Log2
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class BannerAdView @JvmOverloads constructor(
    activity: Activity,
    context: Context = activity,
    val bannerConfiguration: BannerConfiguration,
    val inHouseConfiguration: InHouseConfiguration = InHouseConfigurationDefaults.create(),
    val containerConfiguration: BannerAdContainerConfiguration = BannerAdContainerConfiguration()
) : FrameLayout(context) {

    /**
     * Minimum time an in-house ad stays up before showBanner replaces it; if it was shown 1.5 s
     * ago, the network banner is shown after the remaining 2.5 s.
     */
    private val timeout = 4.seconds

    private val activity = activity

    private val refreshRunnable = RefreshRunnable(1, this, context)

    var placement: String? = null
        set(value) {
            field = value
            bannerAd?.setPlacement(value)
        }

    internal var bannerAd: AdLifecycle? = null

    private var inHouseAd: InHouseAdView? = null

    /**
     * Monotonic mark of the last in-house ad display, so wall-clock changes don't affect the
     * timeout check in showBanner.
     */
    private var lastShowInstant: TimeSource.Monotonic.ValueTimeMark? = null

    private var lifecycle: Lifecycle? = null

    private var separatorView: View? = null

    // Night mode of the current configuration
    private var darkTheme = (context.resources.configuration.uiMode and 0x30) == 32

    private var handler: Handler? = null

    private val lifecycleObserver = BannerLifecycleObserver(this)

    var bannerLoadListener: AdListener2? = null

    private val bannerListener = AdListenerBridge(this, 19)

    internal var statusView: AdStatusView? = null

    /**
     * Set by showBanner when the container isn't visible; onVisibilityChanged consumes it with
     * pendingPlacement once the container becomes visible, then clears both.
     */
    private var pendingShow = false

    private var pendingPlacement: String? = null

    init {
        setBackgroundColor(containerConfiguration.backgroundColor)
        if (containerConfiguration.separatorHeightPx > 0) {
            val view = View(context)
            view.setBackgroundColor(containerConfiguration.separatorColor)
            val layoutParams = FrameLayout.LayoutParams(-1, containerConfiguration.separatorHeightPx)
            layoutParams.gravity = when (containerConfiguration.separatorPosition) {
                // 48 and 80 are Gravity.TOP and Gravity.BOTTOM; the full-width separator is pinned
                // to the chosen edge.
                SeparatorPosition.TOP -> 48
                SeparatorPosition.BOTTOM -> 80
            }
            addView(view, layoutParams)
            separatorView = view
        }
        if (DebugMenu.isEnabled) {
            statusView = AdStatusView(context)
            addView(statusView, FrameLayout.LayoutParams(-1, -1))
        }
        if (!inHouseConfiguration.postponeInHouseAdShowing()) {
            loadInHouseAd()
        }
    }

    /**
     * Replaces any earlier in-house view; if createView returns null, the old view is still
     * removed and inHouseAd becomes null.
     */
    fun loadInHouseAd() {
        inHouseAd?.let {
            removeView(it.view)
        }
        val inHouseAdForPlacement = inHouseConfiguration.createView(activity, context, this, darkTheme)
        if (inHouseAdForPlacement != null) {
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            when (containerConfiguration.separatorPosition) {
                SeparatorPosition.TOP -> {
                    layoutParams.topMargin = containerConfiguration.separatorHeightPx
                }
                SeparatorPosition.BOTTOM -> {
                    layoutParams.bottomMargin = containerConfiguration.separatorHeightPx
                }
            }
            val view = inHouseAdForPlacement.view
            // Index 0 puts the in-house view beneath the separator and status label; the margin
            // keeps it off the separator's side.
            addView(view, 0, layoutParams)
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            statusView?.let {
                it.updateStatus(AdState.SHOWING, "InHouse")
            }
            lastShowInstant = TimeSource.Monotonic.markNow()
        }
        inHouseAd = inHouseAdForPlacement
        if (DebugMenu.isEnabled && DebugMenu.testCrossPromoBannerAds) {
            // Debug-only delayed refresh; onDetachedFromWindow clears this handler's callbacks.
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(refreshRunnable, 3000L)
        }
    }

    fun loadBannerAd() {
        // measuredWidth is 0 until the view has been measured, and that width is passed to the
        // banner factory.
        val width = measuredWidth
        val bannerAd = bannerConfiguration.createBannerAdView(activity, context, width)
        this.bannerAd = bannerAd
        bannerAd?.let {
            it.setListener(bannerListener)
            val view = it.view
            // 4 is INVISIBLE: the banner occupies its slot and loads but stays hidden until
            // showBanner makes it visible.
            view.visibility = 4
            val height = bannerConfiguration.getAdHeight(context, measuredWidth)
            val layoutParams = FrameLayout.LayoutParams(-1, height)
            layoutParams.gravity = 48
            when (containerConfiguration.separatorPosition) {
                SeparatorPosition.TOP -> {
                    layoutParams.topMargin = containerConfiguration.separatorHeightPx
                }
                SeparatorPosition.BOTTOM -> {
                    layoutParams.bottomMargin = containerConfiguration.separatorHeightPx
                }
            }
            addView(view, layoutParams)
            it.start()
            // Tells the new banner the container's current visibility; later changes arrive
            // through onVisibilityChanged.
            it.notifyVisibilityChanged(visibility == View.VISIBLE)
            statusView?.let { status -> status.bringToFront() }
        }
    }

    /**
     * Logs bannerShown on every call; the first-shown event, with milliseconds since
     * sessionStartTime, is logged only while the shared pausedByLifecycle flag is false, and that
     * flag is also set by BannerLifecycleObserver.onPause.
     */
    fun trackShown(placement: String) {
        Log2.logEvent(
            AdEvents.bannerShown(
                bannerConfiguration.adRefreshIntervalSeconds,
                bannerConfiguration.getId(),
                placement,
                this.placement
            )
        )
        if (!pausedByLifecycle) {
            pausedByLifecycle = true
            Log2.logEvent(AdEvents.firstBannerShown(System.currentTimeMillis() - sessionStartTime, initialLoaded))
        }
        statusView?.let {
            it.updateStatus(AdState.SHOWING, placement)
        }
    }

    /**
     * @param backGroundColor Set to null to keep the current separator background color.
     */
    fun applyDarkTheme(darkTheme: Boolean, backGroundColor: Int?) {
        // Stored so a later loadInHouseAd creates the view in this theme; the separator is
        // recolored only for a non-null color and an existing separator.
        this.darkTheme = darkTheme
        inHouseAd?.darkTheme = darkTheme
        backGroundColor?.let {
            if (containerConfiguration.separatorHeightPx > 0) {
                separatorView?.let {
                    it.setBackgroundColor(backGroundColor)
                }
            }
        }
    }

    fun observeLifecycle() {
        if (inHouseConfiguration.postponeInHouseAdShowing()) {
            loadInHouseAd()
        }
        // Before attachment no lifecycle is known, so dispatch is deferred to an attach listener;
        // if attached but no lifecycle owner was found, nothing is dispatched.
        if (!isAttachedToWindow()) {
            addOnAttachStateChangeListener(AttachStateListener(this, 3))
        } else {
            val lifecycle = lifecycle ?: return
            doOnCreate(lifecycle, DispatchFunction(this, 2))
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null when no LifecycleOwner is in the view tree, in which case pause and resume are not
        // forwarded.
        lifecycle = this@BannerAdView.findViewTreeLifecycleOwner()?.lifecycle
        lifecycle?.addObserver(lifecycleObserver)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle?.let {
            it.removeObserver(lifecycleObserver)
        }
        lifecycle = null
        inHouseAd = null
        separatorView = null
        // The listener is detached before destroy, and the banner reference is dropped so
        // showBanner and visibility changes skip it.
        bannerAd?.let {
            it.setListener(null)
        }
        bannerAd?.let {
            it.destroy()
        }
        bannerAd = null
        // Drops pending callbacks, including the debug refresh posted in loadInHouseAd.
        handler?.let {
            it.removeCallbacksAndMessages(null as Any?)
        }
    }

    public override fun onMeasure(parentWidth: Int, parentHeight: Int) {
        val width = View.MeasureSpec.getSize(parentWidth)
        // Height is forced EXACTLY (1073741824 is MeasureSpec.EXACTLY) to ad height plus
        // separator; a 50 px ad with a 2 dp separator at density 2.0 gives 54 px.
        val height = bannerConfiguration.getAdHeight(context, width) + containerConfiguration.separatorHeightPx
        val exactly = View.MeasureSpec.makeMeasureSpec(height, 1073741824)
        super.onMeasure(parentWidth, exactly)
    }

    public override fun onVisibilityChanged(changedView: View, newVisibility: Int) {
        super.onVisibilityChanged(changedView, newVisibility)
        if (changedView == this) {
            bannerAd?.let {
                it.notifyVisibilityChanged(newVisibility == View.VISIBLE)
            }
            if (newVisibility == View.VISIBLE && pendingShow) {
                trackShown(pendingPlacement ?: "")
                pendingShow = false
                pendingPlacement = null
            }
        }
    }

    fun setInHouseViewDarkTheme(darkTheme: Boolean) {
        this.applyDarkTheme(darkTheme, null)
    }

    companion object {

        /**
         * If an in-house ad is still inside its timeout, the swap is reposted for the remaining
         * time and this call returns; otherwise the in-house view is removed, the banner made
         * visible, the load logged, and the show tracked now or left pending until the container
         * becomes visible.
         */
        @JvmStatic
        fun showBanner(view: BannerAdView, placement: String) {
            val timeout = view.timeout
            val inHouseAdView = view.inHouseAd
            if (inHouseAdView != null) {
                val lastShowInstant = view.lastShowInstant
                if (lastShowInstant != null) {
                    val elapsed = lastShowInstant.elapsedNow()
                    if (elapsed < timeout) {
                        // Keep the in-house ad visible for at least the timeout
                        val duration = (timeout - elapsed).inWholeMilliseconds
                        val task = DelayedShowTask(view, placement)
                        view.postDelayed(task, duration)
                        view.statusView?.let {
                            it.updateStatus(AdState.SHOWING, "InHouse, delayed $placement")
                        }
                        return
                    }
                    view.removeView(inHouseAdView.view)
                    view.inHouseAd = null
                }
            }
            val view2 = view.bannerAd?.view
            if (view2 != null && view2.visibility != 0) {
                view2.visibility = 0
            }
            // Wall-clock gap since the previous showBanner on any instance, 0 on the first call.
            val elapsedSinceLastShow = if (BannerAdView.lastShowTime != 0L) System.currentTimeMillis() - BannerAdView.lastShowTime else 0L
            BannerAdView.lastShowTime = System.currentTimeMillis()
            Log2.logEvent(
                AdEvents.bannerLoaded(
                    view.bannerConfiguration.getId(),
                    elapsedSinceLastShow,
                    placement
                )
            )
            if (view.visibility == 0) {
                view.trackShown(placement)
            } else {
                view.pendingShow = true
                view.pendingPlacement = placement
            }
        }

        @JvmField
        var lastShowTime = 0L
        @JvmField
        var refreshStartTime = 0L
        @JvmField
        var sessionStartTime: Long = 0
        @JvmField
        var pausedByLifecycle = false
        @JvmField
        var initialLoaded = false
    }
}
