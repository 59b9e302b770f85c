package app.billing;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * Billing event callbacks. Only the product added and refreshed events are optional, and both
 * default to doing nothing.
 */
public interface PurchaseListener {
    default void onProductAdded(Product product) {
    }

    default void onProductRefreshed(Product product) {
    }

    void onPurchaseError(PurchaseError purchaseError, String productId, boolean isGoogle);

    void onPurchasesUpdated(List purchases);

    void onSkuDetails(Sku sku);
}
