/*
 * Answers a consume request with the SERVICE_TIMEOUT result: client.F gets 24, 4 and that result,
 * and the consumer then gets the same result with the request's purchase token.
 */
package app.billing3;

public final class ConsumeRunnable implements Runnable {

    public final ConsumeListener consumer;
    public final com.android.billingclient.api.BillingClientImpl client;

    public final LinearEasing params;

    public ConsumeRunnable(com.android.billingclient.api.BillingClientImpl client,
                           ConsumeListener consumer,
                           LinearEasing request) {
        this.client = client;
        this.consumer = consumer;
        this.params = request;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        PurchaseCallback2 callback = BillingResponses.SERVICE_TIMEOUT;
        client.F(24, 4, callback);

        // The consumer is cast to a_2, so any other type throws ClassCastException before it is
        // called.
        String token = params.purchaseToken;
        ((com.revenuecat.purchases.google.usecase.a_2) this.consumer).d(callback, token);
    }
}
