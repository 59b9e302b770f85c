/*
 * Contract for an ad provider: it has a name, is initialized with an Android Context, takes a
 * listener and a config, and reports whether it is ready.
 */
package analytics;

import android.content.Context;

import app.billing2.AttributionForwarder;

import config.AdConfig;

public interface AdProvider {
    String getName();

    void initialize(Context context);

    void setListener(AttributionForwarder listener);

    void setConfig(AdConfig config);

    boolean isReady();
}
