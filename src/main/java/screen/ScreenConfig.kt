/*
 * Describes the measured window: app width and height, the screen-size bucket, the density bucket,
 * scaling factors, smallest width and aspect ratio. Each enum case keeps the platform constant it
 * mirrors in value, so a raw Configuration or DisplayMetrics number can be matched to a case.
 */
package screen

import android.content.res.Configuration
import android.util.DisplayMetrics
import app.screen.ScreenAspectRatio
import app.screen.ScreenDimension
import app.screen.ScreenScalingFactors

/** The window's size class, as AppUtils.getWindowSizeClass measures it. */
data class ScreenConfig(
    val appWidth: ScreenDimension,
    val appHeight: ScreenDimension,
    val size: ScreenLayout,
    val density: ScreenDensity,
    val scalingFactors: ScreenScalingFactors,
    /** Configuration.smallestScreenWidthDp; 600 and up is a tablet. */
    val smallestWidth: Int,
    val aspectRatio: ScreenAspectRatio
)

/** The screen size bits of Configuration.screenLayout. */
enum class ScreenLayout(val value: Int) {
    /**
     * Configuration.screenLayout carries other flags as well, so only its bits masked by
     * SCREENLAYOUT_SIZE_MASK compare with these values.
     */
    UNDEFINED(Configuration.SCREENLAYOUT_SIZE_UNDEFINED),
    SMALL(Configuration.SCREENLAYOUT_SIZE_SMALL),
    NORMAL(Configuration.SCREENLAYOUT_SIZE_NORMAL),
    LARGE(Configuration.SCREENLAYOUT_SIZE_LARGE),
    XLARGE(Configuration.SCREENLAYOUT_SIZE_XLARGE)
}

/** The density buckets of DisplayMetrics.densityDpi. */
enum class ScreenDensity(val value: Int) {
    /**
     * 0 matches none of the DisplayMetrics density constants below.
     */
    UNDEFINED(0),
    LDPI(DisplayMetrics.DENSITY_LOW),
    MDPI(DisplayMetrics.DENSITY_MEDIUM),
    TVDPI(DisplayMetrics.DENSITY_TV),
    HDPI(DisplayMetrics.DENSITY_HIGH),
    XHDPI(DisplayMetrics.DENSITY_XHIGH),
    XXHDPI(DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI(DisplayMetrics.DENSITY_XXXHIGH)
}
