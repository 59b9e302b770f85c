/*
 * Starts a flow on the billing service for an activity, and always returns null, so failures reach
 * the caller only through client.E. It reads client.h under client.a's monitor; when that is null
 * it calls client.E(-1, 119, null), otherwise it calls zzt with 12, the package name, the bundle
 * and a forwarder to the ResultReceiver.
 */
package app.billing3;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzan;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LaunchFlowCallable implements Callable {

    public final com.android.billingclient.api.BillingClientImpl client;
    public final Bundle bundle;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    public LaunchFlowCallable(com.android.billingclient.api.BillingClientImpl client,
                              Bundle bundle,
                              Activity activity,
                              ResultReceiver resultReceiver) {
        this.client = client;
        this.bundle = bundle;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        Bundle extraParams = this.bundle;
        Activity activity = this.activity;
        ResultReceiver resultReceiver = this.resultReceiver;
        try {
            zzan service;
            synchronized (client.a) {
                service = client.h;
            }
            if (service == null) {
                client.E(-1, 119, null);

                return null;
            } else {
                // The forwarder holds the activity only through a WeakReference, so it alone does
                // not keep the activity reachable.
                service.zzt(12, client.f.getPackageName(), extraParams, new ActivityResultForwarder(new WeakReference(activity), resultReceiver));
                return null;
            }
        } catch (DeadObjectException e) {

            // A dead remote object gives -1 with 118 and any other exception 6 with 118, both
            // passing the exception along.
            client.E(-1, 118, e);

        } catch (Exception e) {

            client.E(6, 118, e);
        }
        return null;
    }

}
