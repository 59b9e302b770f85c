package helpers

import android.util.DisplayMetrics

/** A size in pixels as density-independent pixels (what ScreenDimension.sizeInDp holds). */
fun dimensionToPixels(pixels: Int, displayMetrics: DisplayMetrics): Float = pixels / displayMetrics.density
