package app.callbacks

import app.util3.Log2
import com.google.android.gms.tasks.OnFailureListener

/** Failure callbacks merged by kind. */
class FailureCallback(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            // Getting the Firebase installation id failed.
            22 -> Log2.logMessage("Failed to get the Firebase installation id: $e")
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
