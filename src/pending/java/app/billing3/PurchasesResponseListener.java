/*
 * Callback receiving a billing result together with a raw list of purchases.
 */
package app.billing3;

import java.util.List;

public interface PurchasesResponseListener {
    void onResult(PurchaseCallback2 result, List purchases);
}
