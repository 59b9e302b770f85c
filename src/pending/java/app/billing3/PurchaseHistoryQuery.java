/*
 * Callable that sends one query to the connected billing service and routes failures to the
 * listener through client.D. It reads the service handle under the lock on client.a, reports
 * SERVICE_DISCONNECTED if none is set, and otherwise sends a request whose extras come from
 * zze.zzc, with a FocusTargetNode2 wrapping the listener for the reply.
 */
package app.billing3;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class PurchaseHistoryQuery implements Callable {

    public final ResultDataListener listener;

    public final com.android.billingclient.api.a_2 billingClient;

    public PurchaseHistoryQuery(com.android.billingclient.api.a_2 billingClient, ResultDataListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.a_2 client = this.billingClient;
        ResultDataListener callback = this.listener;

        try {
            zzan service;
            // Only the read of client.h happens under the lock; the request below uses the local
            // copy, not the field.
            synchronized (client.a) {
                service = client.h;
            }

            if (service == null) {
                client.D(callback, BillingResults.SERVICE_DISCONNECTED, 119, null);
            } else {
                String packageName = client.f.getPackageName();
                String clientVersion = client.c;
                long clientValue = client.E;
                Bundle extras = new Bundle();
                zze.zzc(extras, clientVersion, clientValue);
                service.zzp(18, packageName, extras, new FocusTargetNode2(callback, client.g, client.l));
            }
        } catch (DeadObjectException e) {
            client.D(callback, BillingResults.SERVICE_DISCONNECTED, 62, e);
        } catch (Exception e) {
            client.D(callback, BillingResults.INTERNAL_ERROR, 62, e);
        }

        // Always null; results reach the caller only through the listener.
        return null;
    }
}
