// Stand-in for the InMobi SDK (not served on Maven Central): initializes at once, serves no ads.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
