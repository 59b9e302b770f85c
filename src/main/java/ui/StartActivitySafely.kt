package ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/** Starts [intent]; when no activity can handle it, logs that and does nothing. */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("startActivitySafely", "No activity for $intent", e)
    }
}
