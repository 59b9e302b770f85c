/*
 * Fetches the owned purchases of one item type from the billing service page by page and reports
 * the outcome to the listener. A request bundle is built once from client flags; each loop pass
 * reads the service under client.a, asks for a page with the current continuation token, validates
 * it with checkOwnedItemsBundle and parses each entry into a Purchase. A missing service, a remote
 * exception, a failed check or a parse error leaves the loop with a result from client.x, and an
 * empty continuation token ends it with OK and every collected purchase. The listener gets that
 * result, with zzco.zzl() in place of a null purchase list.
 */
package app.billing3;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.settings4.CommonUtilsKt;

public final class QueryPurchasesCallable implements Callable {

    public final String skuType;
    public final PurchasesQueryListener listener;
    public final com.android.billingclient.api.BillingClientImpl client;

    public QueryPurchasesCallable(com.android.billingclient.api.BillingClientImpl client,
                                  String skuType,
                                  PurchasesQueryListener listener) {
        this.skuType = skuType;
        this.listener = listener;
        this.client = client;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.BillingClientImpl client = this.client;
        String skuType = this.skuType;
        zze.zzk("BillingClient", "Querying owned items, item type: " + skuType);
        // Gathers purchases from every page; it reaches the listener only through the OK result
        // built when paging ends.
        ArrayList list = new ArrayList();

        String packageName;
        PurchasesResult result;

        // Labelled so a parse failure inside the inner for loop can leave both loops with break
        // query. Every exit assigns result, which the code after the block needs.
        query:
        {
            boolean extraParamsSupported;
            boolean api19Supported;
            boolean featureEnabled;

            extraParamsSupported = client.o;
            api19Supported = client.v;

            featureEnabled = client.A.a();
            Long timeout = client.E;

            Bundle bundle = zze.zzd(extraParamsSupported, api19Supported, true, featureEnabled, client.c, timeout);
            // A null token requests the first page; later passes send the token the previous page
            // returned.
            String nextToken = null;

            // 按续传令牌分页查询已拥有的商品
            while (true) {
                zzan service;

                Bundle purchases;
                try {
                    synchronized (client.a) {
                        service = client.h;
                    }
                    // Checked on every pass, so a service reset between pages stops paging with
                    // SERVICE_DISCONNECTED and 119.
                    if (service == null) {
                        result = client.x(BillingResponses.SERVICE_DISCONNECTED, 119, "Service has been reset to null", null);
                        break;
                    }

                    // With client.o set, zzj is called with 19 or 9 depending on client.v and with
                    // the bundle; otherwise zzi is called with 3 and no bundle.
                    if (client.o) {
                        packageName = client.f.getPackageName();
                        boolean useApi19 = client.v;
                        int type;
                        if (useApi19) {
                            type = 19;
                        } else {
                            type = 9;
                        }
                        purchases = service.zzj(type, packageName, skuType, nextToken, bundle);
                    } else {
                        packageName = client.f.getPackageName();
                        purchases = service.zzi(3, packageName, skuType, nextToken);
                    }
                } catch (DeadObjectException e) {

                    result = client.x(BillingResponses.SERVICE_DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", e);
                    break;
                } catch (Exception e) {

                    result = client.x(BillingResponses.ERROR, 52, "Got exception trying to get purchases try to reconnect", e);
                    break;
                }
                // The page is validated before its lists are read; a non-OK result ends paging
                // with the reason code from the check.
                BundleCheckResult decoder = CommonUtilsKt.checkOwnedItemsBundle(purchases, "getPurchase()");
                PurchaseCallback2 response = decoder.getResult();
                if (response != BillingResponses.OK) {
                    result = client.x(response, decoder.getReasonCode(), "Purchase bundle invalid", null);
                    break;
                }

                // The three lists are read in parallel: index i of each describes one purchase,
                // and the loop runs over the data list's size.
                ArrayList<String> ownedSkus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                // A purchase with an empty or null token is still kept; client.F(26, 9, ERROR)
                // runs at most once per page, however many such tokens appear.
                boolean hasEmptyToken = false;
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    zze.zzk("BillingClient", "Sku is owned: ".concat(String.valueOf(sku)));
                    Purchase purchase;
                    try {
                        purchase = new Purchase(purchaseData, signature);
                    } catch (JSONException ex) {
                        // One undecodable entry ends the whole query with ERROR and 51, leaving
                        // both loops.
                        result = client.x(BillingResponses.ERROR, 51, "Got an exception trying to decode the purchase!", ex);
                        break query;
                    }
                    if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                        zze.zzl("BillingClient", "BUG: empty/null token!");
                        hasEmptyToken = true;
                    }
                    list.add(purchase);
                }
                if (hasEmptyToken) {
                    client.F(26, 9, BillingResponses.ERROR);
                }
                nextToken = purchases.getString("INAPP_CONTINUATION_TOKEN");
                zze.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(nextToken)));
                // getString gives null for an absent key, and TextUtils.isEmpty treats null and an
                // empty string alike, so either ends paging. With two pages, the first carrying a
                // token and the second none, list holds both pages' purchases in order.
                if (TextUtils.isEmpty(nextToken)) {
                    result = new PurchasesResult(BillingResponses.OK, list);
                    break;
                }
            }
        }
        PurchaseCallback2 billingResult;
        List items;
        if (result.getPurchases() != null) {
            billingResult = result.getResult();
            items = result.getPurchases();
            listener.onQueryResult(billingResult, items);
        } else {
            billingResult = result.getResult();
            items = zzco.zzl();
            listener.onQueryResult(billingResult, items);
        }

        return null;
    }

}
