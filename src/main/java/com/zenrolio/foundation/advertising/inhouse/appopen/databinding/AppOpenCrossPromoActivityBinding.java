/*
 * Binds the app-open cross-promo layout's views to typed fields in one pass. bind looks up twelve
 * child ids in a fixed order, stops at the first one that is missing, and hands the found views to
 * the private constructor, which only stores them. Since bind is the only way to build the
 * binding, every field is set and non-null afterwards, so screen code reads the fields without
 * checks. Several views are cast to a concrete class, so a layout that changes one of those
 * classes fails with a ClassCastException at bind time rather than later.
 */
package com.zenrolio.foundation.advertising.inhouse.appopen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;

/**
 * Binding for app_open_cross_promo_activity: the promoted app (icon, name, features, install
 * button), this app (icon, name), the continue control with its progress indicator, and the
 * remove-ads row.
 */
public final class AppOpenCrossPromoActivityBinding implements ViewBinding {
    /**
     * The view bind was called on, returned by getRoot; it is not looked up by id and may be any
     * view that holds the twelve ids.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView advertisementTextView;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ImageView thisAppIcon;
    @NonNull
    public final TextView thisAppName;
    @NonNull
    public final LinearLayout crossPromoFeatures;
    @NonNull
    public final View installButton;
    @NonNull
    public final View continueLayout;
    @NonNull
    public final View continueToApp;
    @NonNull
    public final View progressIndicator;
    @NonNull
    public final View removeAds;
    @NonNull
    public final TextView removeAdsText;

    private AppOpenCrossPromoActivityBinding(@NonNull View rootView, @NonNull TextView advertisementTextView,
            @NonNull ShapeableImageView appIcon, @NonNull TextView appName, @NonNull ImageView thisAppIcon,
            @NonNull TextView thisAppName, @NonNull LinearLayout crossPromoFeatures, @NonNull View installButton,
            @NonNull View continueLayout, @NonNull View continueToApp, @NonNull View progressIndicator,
            @NonNull View removeAds, @NonNull TextView removeAdsText) {
        this.rootView = rootView;
        this.advertisementTextView = advertisementTextView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.thisAppIcon = thisAppIcon;
        this.thisAppName = thisAppName;
        this.crossPromoFeatures = crossPromoFeatures;
        this.installButton = installButton;
        this.continueLayout = continueLayout;
        this.continueToApp = continueToApp;
        this.progressIndicator = progressIndicator;
        this.removeAds = removeAds;
        this.removeAdsText = removeAdsText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppOpenCrossPromoActivityBinding bind(@NonNull View view) {
        // The order here must match the indices below: views[0] is the advertisement text and
        // views[11] the remove-ads text, so adding or moving an id means changing both lists
        // together.
        int[] ids = {
                R.id.advertisement_text_view, R.id.app_icon, R.id.app_name, R.id.this_app_icon, R.id.this_app_name,
                R.id.cross_promo_features, R.id.install_button, R.id.continue_layout, R.id.continue_to_app,
                R.id.progress_indicator, R.id.remove_ads, R.id.remove_ads_text
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Names the first missing id by its resource name; for example, a layout without
                // remove_ads_text fails here after the eleven ids before it were found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The install button, continue layout, continue control, progress indicator and remove-ads
        // row are typed only as View and passed without a cast, so any view class works for them.
        return new AppOpenCrossPromoActivityBinding(view, (TextView) views[0], (ShapeableImageView) views[1],
                (TextView) views[2], (ImageView) views[3], (TextView) views[4], (LinearLayout) views[5], views[6],
                views[7], views[8], views[9], views[10], (TextView) views[11]);
    }
}
