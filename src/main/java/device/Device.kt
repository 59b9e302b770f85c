package device

import android.content.Context

/** Whether the device is a tablet: a smallest screen width of 600 dp or more. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
