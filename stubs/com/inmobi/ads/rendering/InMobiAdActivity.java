// Stand-in for the InMobi SDK (not served on Maven Central): initializes at once, serves no ads.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {}
