/*
 * Same timeout report as BillingErrorCallbackTask but for a ResultListener: run passes
 * SERVICE_TIMEOUT to the client's F with different fixed codes, then to the listener's c.
 */
package app.billing3;

public final class BillingErrorTask implements Runnable {

    public final ResultListener listener;

    public final com.android.billingclient.api.a_2 billingClient;

    public BillingErrorTask(com.android.billingclient.api.a_2 billingClient, ResultListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.a_2 client = this.billingClient;
        PurchaseCallback2 result = BillingResults.SERVICE_TIMEOUT;
        client.F(24, 3, result);
        // Only a listener that is an a_2 works here; any other type throws ClassCastException.
        com.revenuecat.purchases.google.usecase.a_2 callback = (com.revenuecat.purchases.google.usecase.a_2) this.listener;
        callback.c(result);
    }
}
