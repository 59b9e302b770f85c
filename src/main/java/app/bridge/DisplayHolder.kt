package app.bridge

import android.util.DisplayMetrics

/** Holds the display metrics that dp values are converted with. */
interface DisplayHolder {
    val displayInfo: DisplayMetrics
}
