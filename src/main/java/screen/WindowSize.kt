package screen

import android.content.Context

/** The current window size in dp. */
data class WindowSize(val widthDp: Int, val heightDp: Int)

fun Context.getWindowSizeClass(): WindowSize =
    resources.configuration.let { WindowSize(it.screenWidthDp, it.screenHeightDp) }
