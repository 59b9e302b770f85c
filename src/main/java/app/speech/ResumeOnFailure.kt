package app.speech

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes with the undetermined language tag when the task fails or is cancelled.
class ResumeOnFailure(val continuation: CancellableContinuation<String>) : OnFailureListener,
    OnCanceledListener {
    /**
     * Cancellation resumes normally instead of cancelling the caller, so a cancelled task also
     * yields the "und" tag.
     */
    override fun onCanceled() {
        continuation.resume("und")
    }

    override fun onFailure(it: Exception) {
        continuation.resume("und")
    }
}
