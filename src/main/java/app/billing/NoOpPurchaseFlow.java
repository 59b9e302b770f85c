/*
 * A PurchaseFlow that does nothing: consume and purchase return at once, and isConsumed always
 * reports false.
 */
package app.billing;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public class NoOpPurchaseFlow implements PurchaseFlow {
    @Override
    public final void consume(Sku sku) {
    }

    @Override
    public final boolean isConsumed(Sku sku) {
        return false;
    }

    @Override
    public final void purchase(Product product) {
    }
}
