/*
 * Checks that a layout rooted in a ScrollView contains the cross-promotion app list under
 * R.id.cross_promotion_app_list. It returns an empty binding when the list is found and throws a
 * NullPointerException naming that ID when it is not.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ScrollView;

import binding.LayoutBinding;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.interval.timer.workout.tabata.hiit.free.R;

import support.SupportUtils;

public final class ContainerCrossPromotionBinding implements LayoutBinding {
    public static ContainerCrossPromotionBinding bind(View rootView) {
        CrossPromoDrawerPlusAppListView crossPromoDrawerPlusAppListView = (CrossPromoDrawerPlusAppListView) SupportUtils.findChildViewById(rootView, R.id.cross_promotion_app_list);
        if (crossPromoDrawerPlusAppListView != null) {
            // The cast requires rootView to be a ScrollView; any other class throws
            // ClassCastException even though the list was found.
            ScrollView scrollView = (ScrollView) rootView;
            return new ContainerCrossPromotionBinding();
        }
        String missingId = rootView.getResources().getResourceName(R.id.cross_promotion_app_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
