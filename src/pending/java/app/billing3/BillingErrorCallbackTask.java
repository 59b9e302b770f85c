/*
 * Runnable that reports a timeout: run passes BillingResults.SERVICE_TIMEOUT first to the client's
 * F call with fixed codes and then to the listener, with null as the second argument.
 */
package app.billing3;

public final class BillingErrorCallbackTask implements Runnable {

    public final ResultDataListener listener;

    public final com.android.billingclient.api.a_2 billingClient;

    public BillingErrorCallbackTask(com.android.billingclient.api.a_2 billingClient, ResultDataListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.a_2 client = this.billingClient;
        PurchaseCallback2 result = BillingResults.SERVICE_TIMEOUT;
        client.F(24, 13, result);
        // The cast throws ClassCastException unless the listener is a b_2.
        com.revenuecat.purchases.google.usecase.b_2 callback = (com.revenuecat.purchases.google.usecase.b_2) this.listener;
        callback.a(result, null);
    }
}
