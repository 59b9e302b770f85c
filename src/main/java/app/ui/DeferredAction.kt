package app.ui

import android.content.Context
import app.analytics3.FirebaseLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

/**
 * Work that waits for a change of the app's visibility (the process lifecycle). [kind] 19, the one the
 * analytics start-up posts, refreshes the crash reports' custom keys: whether the app is visible and
 * in the foreground, and the device facts FirebaseLogger.addCustomKeys adds.
 */
class DeferredAction(
    val kind: Int,
    private val context: Context,
    private val logger: FirebaseLogger,
) : (Boolean, Boolean) -> Unit {

    override fun invoke(appVisible: Boolean, appForeground: Boolean) {
        Firebase.crashlytics.setCustomKeys {
            FirebaseLogger.addCustomKeys(appVisible, appForeground, context, logger, this)
        }
    }
}
