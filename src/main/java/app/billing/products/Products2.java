/*
 * Defines the billing catalogue as static product constants and gathers the pro products into
 * allProducts, which holds eleven entries: the five base pro products followed by three for each
 * discount tier. The remove-ads purchase is declared but is not part of that list. Initialization
 * relies on Java's textual order: the fields with initializers are set before the static block
 * runs, so the base constants already exist when the list is built.
 */
package app.billing.products;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Products2 {

    /**
     * Standalone one-time purchase, reachable only through this field because allProducts leaves
     * it out.
     */
    public static final Product.Purchase removeAdsProduct = new Product.Purchase(
            "com.interval.timer.workout.tabata.hiit.free.removeads.forever.base");
    public static final Product.Subscription.Monthly proMonthlyBase = new Product.Subscription.Monthly(
            "com.interval.timer.pro.monthly.base");
    public static final Product.Subscription.Monthly proMonthlyNoTrial = new Product.Subscription.Monthly(
            "com.interval.timer.pro.monthly.notrial");
    public static final Product.Subscription.Annual proYearlyBase = new Product.Subscription.Annual(
            "com.interval.timer.pro.yearly.base");
    public static final Product.Subscription.Annual proYearlyNoTrial = new Product.Subscription.Annual(
            "com.interval.timer.pro.yearly.notrial");
    public static final Product.Purchase proForever = new Product.Purchase(
            "com.interval.timer.pro.forever.base");

    public static final Product.Subscription.Annual proYearlyDiscount25;
    public static final Product.Purchase proForeverDiscount25;

    public static final Product.Subscription.Annual proYearlyDiscount30;
    public static final Product.Purchase proForeverDiscount30;

    public static final List allProducts;

    static {
        // Discount25
        Product.Subscription.Monthly proMonthlyDiscount25 = new Product.Subscription.Monthly(
                "com.it.pro.monthly.discount25");
        proYearlyDiscount25 = new Product.Subscription.Annual(
                "com.it.pro.yearly.discount25");
        proForeverDiscount25 = new Product.Purchase(
                "com.interval.timer.pro.forever.discount25");

        // Discount30
        Product.Subscription.Monthly proMonthlyDiscount30 = new Product.Subscription.Monthly(
                "com.it.pro.monthly.discount30");
        proYearlyDiscount30 = new Product.Subscription.Annual(
                "com.it.pro.yearly.discount30");
        proForeverDiscount30 = new Product.Purchase(
                "com.interval.timer.pro.forever.discount30");

        // Order is kept: base monthly, yearly and forever, then each discount tier as monthly,
        // yearly, forever.
        allProducts = CollectionsKt.listOf(new Product[]{
                proMonthlyBase, proMonthlyNoTrial,
                proYearlyBase, proYearlyNoTrial,
                proForever,
                // Discount25
                proMonthlyDiscount25, proYearlyDiscount25, proForeverDiscount25,
                // Discount30
                proMonthlyDiscount30, proYearlyDiscount30, proForeverDiscount30
        });
    }
}
