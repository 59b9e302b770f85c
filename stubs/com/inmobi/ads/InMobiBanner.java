// Stand-in for the InMobi SDK (not served on Maven Central): initializes at once, serves no ads.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public final class InMobiBanner extends RelativeLayout {
    private final long placementId;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public long getPlacementId() { return placementId; }

    /** No ad is served. */
    public void load() {}

    public void destroy() {}
}
