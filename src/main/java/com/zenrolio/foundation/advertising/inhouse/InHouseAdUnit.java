/*
 * Shows a house-made banner inside a full-size FrameLayout. The static create method builds the
 * container and listener adapter. internalRequestAd asks CrossPromoBannerShowLogic which banner to
 * use, keeps the matching variant, and reports success or failure through the adapter. showAd then
 * puts that variant's view into the container with a fade-in. When the debug menu's cross-promo
 * test is on, RefreshAction reads and replaces the selection and variant through the
 * package-private accessors. Its posts run on a main-looper handler, and those posts are dropped
 * when the container leaves the window.
 */
package com.zenrolio.foundation.advertising.inhouse;

import adunit.BaseAdUnit;

import app.inhouse.InHouseConfiguration;

import logging.LogLevel;
import logging.Logger;
import logging.LoggerFactory;

import app.debugmenu.DebugMenu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.provider.IAdUnit;

public class InHouseAdUnit extends BaseAdUnit {

    private static final Logger log = LoggerFactory.getLogger("InHouseAdUnit", LogLevel.Info);

    private final Activity activity;
    private final InHouseAdListenerAdapter adUnitListenerAdapter;
    private final ViewGroup adUnitView;
    private final InHouseConfiguration inHouseConfiguration;
    private InHouseAdVariant adVariant;
    /**
     * Main-looper handler shared with RefreshAction, so its view changes run on the UI thread and
     * the detach listener can cancel them in one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One RefreshAction bound to this unit; it re-posts itself, so a single post starts a
     * repeating cycle.
     */
    private final Runnable refreshAction = new RefreshAction(this);
    /**
     * Latest selection result, overwritten on every call to createInHouseAdVariant, including
     * calls from RefreshAction.
     */
    private BannerToShow bannerToShow;

    public InHouseAdUnit(Activity activity, final ViewGroup adUnitView, InHouseAdListenerAdapter adUnitListenerAdapter,
        InHouseConfiguration inHouseConfiguration) {
        super(adUnitView, adUnitListenerAdapter, log);
        this.activity = activity;
        this.adUnitView = adUnitView;
        this.adUnitListenerAdapter = adUnitListenerAdapter;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    public static IAdUnit create(Activity activity, InHouseConfiguration inHouseConfiguration) {
        InHouseAdListenerAdapter adUnitListenerAdapter = new InHouseAdListenerAdapter();
        // The container fills its parent in both directions.
        FrameLayout adUnitView = new FrameLayout(activity);
        ViewGroup.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adUnitView.setLayoutParams(viewLayoutParams);

        return new InHouseAdUnit(activity, adUnitView, adUnitListenerAdapter, inHouseConfiguration);
    }

    Activity getActivity() {
        return activity;
    }

    InHouseAdListenerAdapter getAdUnitListenerAdapter() {
        return adUnitListenerAdapter;
    }

    ViewGroup getAdUnitView() {
        return adUnitView;
    }

    InHouseAdVariant getAdVariant() {
        return adVariant;
    }

    BannerToShow getBannerToShow() {
        return bannerToShow;
    }

    Handler getHandler() {
        return handler;
    }

    void setAdVariant(InHouseAdVariant adVariant) {
        this.adVariant = adVariant;
    }

    /**
     * Maps the selection to a variant: Purchase gives RemoveAdsBanner, Subscribe gives
     * SubscriptionBanner, and Promote gives CrossPromoBanner for its app. Any other result,
     * including null (instanceof is false for null), returns null.
     */
    public InHouseAdVariant createInHouseAdVariant() {
        var remoteConfigBannerToShow = new CrossPromoBannerShowLogic(activity, inHouseConfiguration).selectBannerToShow();
        // Stored before mapping, so getBannerToShow reflects the newest choice even when no
        // variant comes out.
        bannerToShow = remoteConfigBannerToShow;
        if (remoteConfigBannerToShow == BannerToShow.Purchase.INSTANCE) {
            return new RemoveAdsBanner(activity, inHouseConfiguration);
        } else if (remoteConfigBannerToShow == BannerToShow.Subscribe.INSTANCE) {
            return new SubscriptionBanner(activity, inHouseConfiguration);
        } else if (remoteConfigBannerToShow instanceof BannerToShow.Promote promote) {
            return new CrossPromoBanner(activity, promote.getApp());
        }
        return null;
    }

    @Override
    public void destroyAdView() {

    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return InHouseAdUnitConfiguration.class;
    }

    @Override
    public void internalRequestAd() {
        adVariant = createInHouseAdVariant();
        if (adVariant != null) {
            if (inHouseConfiguration.shouldDelayBeforeLoading()) {
                // Posted on a fresh main-looper handler rather than the field handler, so the
                // detach listener's removeCallbacksAndMessages does not cancel this 4000 ms
                // delivery.
                new Handler(Looper.getMainLooper()).postDelayed(adUnitListenerAdapter::onReceivedAd, 4000);
            } else {
                adUnitListenerAdapter.onReceivedAd();
            }
        } else {
            // A null variant is reported as a failure instead of leaving the request unanswered.
            adUnitListenerAdapter.simulateAdFailure("Nothing to promote");
        }

        if (DebugMenu.INSTANCE.isEnabled() && DebugMenu.INSTANCE.getTestCrossPromoBannerAds()) {
            // First refresh after 3000 ms; RefreshAction then repeats every 3000 ms.
            handler.postDelayed(refreshAction, 3000);
            adUnitView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // A null token removes every pending post on this handler, stopping the
                    // refresh loop.
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // A click notifies the listener adapter first, then lets the variant act on it.
        View adView = adVariant.createView(adUnitView, view -> {
            adUnitListenerAdapter.onAdClicked();
            adVariant.onClick();
        });
        adUnitView.addView(adView);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.in_house_fade_in);
        adView.startAnimation(animation);
        // onShow runs only after the view is added and its fade-in has started.
        adVariant.onShow();
    }

    @Override
    public boolean showDuringStartup() {
        return true;
    }
}
