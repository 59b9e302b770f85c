// Stand-in for the Facebook Audience Network SDK (not served on Maven Central): its ad activity, which never shows an ad here.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {}
