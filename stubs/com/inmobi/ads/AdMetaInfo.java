// Stand-in for the InMobi SDK (not served on Maven Central): initializes at once, serves no ads.
package com.inmobi.ads;

import org.json.JSONObject;

public final class AdMetaInfo {
    private final String creativeId;
    private final JSONObject bidInfo;

    public AdMetaInfo(String creativeId, JSONObject bidInfo) {
        this.creativeId = creativeId;
        this.bidInfo = bidInfo;
    }

    public String getCreativeID() { return creativeId; }
    public JSONObject getBidInfo() { return bidInfo; }
    public double getBid() { return bidInfo == null ? 0.0 : bidInfo.optDouble("bid", 0.0); }
}
