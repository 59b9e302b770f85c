/*
 * Answers a purchases request with the SERVICE_TIMEOUT result and no items: client.F gets 24, 7
 * and that result, then the listener receives it with an empty list.
 */
package app.billing3;

import java.util.ArrayList;

public final class EmptyListRunnable implements Runnable {

    public final com.android.billingclient.api.BillingClientImpl client;
    public final PurchasesResponseListener listener;

    public EmptyListRunnable(com.android.billingclient.api.BillingClientImpl client,
                             PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        PurchaseCallback2 callback = BillingResponses.SERVICE_TIMEOUT;
        client.F(24, 7, callback);

        // A new list on each run, so a listener that changes it affects no other call.
        ArrayList list = new ArrayList();
        listener.onResult(callback, list);
    }

}
