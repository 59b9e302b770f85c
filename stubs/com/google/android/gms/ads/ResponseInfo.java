// Stand-in for Google Mobile Ads (AdMob, not served on Maven Central): nothing loads ("no fill"), nothing is shown.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
    public String getMediationAdapterClassName() { return null; }
    public String getResponseId() { return null; }
    public List<AdapterResponseInfo> getAdapterResponses() { return Collections.emptyList(); }
}
