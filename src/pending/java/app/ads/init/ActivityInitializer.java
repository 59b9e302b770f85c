package app.ads.init;

import android.app.Activity;

/**
 * The trailing continuation and Object result follow the suspend-function shape.
 */
public interface ActivityInitializer {
    Object initialize(Activity activity, mc.a_2 continuation);

    void onCanceled();
}
