/*
 * Answers a request with the SERVICE_TIMEOUT result and no value: client.F gets 24, 11 and that
 * result, then the callback, which must be a d_2, receives it with null.
 */
package app.billing3;

public final class NullResultRunnable implements Runnable {

    public final ResultListener callback;
    public final com.android.billingclient.api.BillingClientImpl client;

    public NullResultRunnable(com.android.billingclient.api.BillingClientImpl client,
                              ResultListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        PurchaseCallback2 callback = BillingResponses.SERVICE_TIMEOUT;
        client.F(24, 11, callback);

        ((com.revenuecat.purchases.google.usecase.d_2) this.callback).a(callback, null);
    }

}
