// Stand-in for Google Play Billing (a billing service: not rebuilt here, per the project's rules): the public value types the code builds; nothing is ever bought here.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as Play describes it in its JSON; only what the JSON holds. */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getOrderId() { String id = json.optString("orderId"); return id.isEmpty() ? null : id; }
    public String getPackageName() { return json.optString("packageName"); }
    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
    public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }
    public boolean isAcknowledged() { return json.optBoolean("acknowledged", true); }
    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }
    public int getQuantity() { return json.optInt("quantity", 1); }
}
