/*
 * Resumes a waiting continuation with Unit when the observed lifecycle owner reaches onStart, and
 * again on every later onStart. The other lifecycle callbacks keep their empty defaults.
 */
package imageloading;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.CancellableContinuation;

import kotlin.Unit;

public final class ResumeOnStartObserver implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public ResumeOnStartObserver(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
