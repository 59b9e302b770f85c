/*
 * Answers a purchase query with the SERVICE_TIMEOUT result: client.F gets 24, 9 and that result,
 * and the listener receives it with zzco.zzl(), the same list QueryPurchasesCallable passes when a
 * result has no purchases.
 */
package app.billing3;

import com.google.android.gms.internal.play_billing.zzco;

public final class EmptyResultRunnable implements Runnable {

    public final PurchasesQueryListener listener;
    public final com.android.billingclient.api.BillingClientImpl client;

    public EmptyResultRunnable(com.android.billingclient.api.BillingClientImpl client,
                               PurchasesQueryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        PurchaseCallback2 callback = BillingResponses.SERVICE_TIMEOUT;
        this.client.F(24, 9, callback);

        zzco list;
        list = zzco.zzl();
        listener.onQueryResult(callback, list);
    }

}
