package app.billing;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Buying and consuming products, keyed by Product and Sku.
 */
public interface PurchaseFlow {
    void consume(Sku sku);

    boolean isConsumed(Sku sku);

    void purchase(Product product);
}
