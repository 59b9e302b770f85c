/*
 * Makes one request to the billing service and turns every outcome into the returned value instead
 * of throwing. It reads client.h while holding client.a's monitor, returns
 * zze.zzn(SERVICE_DISCONNECTED, 119) when that is null, and otherwise calls zzg with the API
 * version, the app's package name, the sku, the type, null and the extras. A DeadObjectException
 * maps to SERVICE_DISCONNECTED and any other exception to ERROR, both with 5 and the formatted
 * exception.
 */
package app.billing3;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class BundleRequestCallable implements Callable {

    public final com.android.billingclient.api.BillingClientImpl client;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;

    public BundleRequestCallable(com.android.billingclient.api.BillingClientImpl client,
                                 int apiVersion,
                                 String sku,
                                 String type,
                                 WorkoutSurveyContract base64,
                                 Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extra = this.extras;
        try {
            Object iBillingService;
            // Only the read is locked; the remote call below runs outside the monitor, so it does
            // not block others waiting on client.a.
            synchronized (client.a) {
                iBillingService = client.h;
            }
            if (iBillingService == null) {
                return zze.zzn(BillingResponses.SERVICE_DISCONNECTED, 119);
            } else {
                String packageName = client.f.getPackageName();
                zzan billingService = (zzan) iBillingService;
                return billingService.zzg(apiVersion, packageName, sku, type, null, extra);
            }
        } catch (DeadObjectException e) {

            return zze.zzo(BillingResponses.SERVICE_DISCONNECTED, 5, ExceptionFormatter.format(e));

        } catch (Exception e2) {

            return zze.zzo(BillingResponses.ERROR, 5, ExceptionFormatter.format(e2));
        }
    }

}
