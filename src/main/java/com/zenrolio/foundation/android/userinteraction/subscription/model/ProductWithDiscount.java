package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * A paywall plan slot: the product at its full price (purchase) and, when the plan is on sale, the
 * discounted product sold in its place (product; null otherwise).
 */
public interface ProductWithDiscount extends Parcelable {
    Product getProduct();

    Product getPurchase();
}
