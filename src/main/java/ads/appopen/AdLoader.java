/*
 * Contract for loading an ad from a request and showing it on an activity.
 */
package ads.appopen;

import android.app.Activity;

public interface AdLoader {
    void loadAd(AdRequest2 request);

    void show(Activity activity, AdShowCallback callback);
}
