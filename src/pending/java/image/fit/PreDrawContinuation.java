/*
 * Waits for an image target to report a size before drawing and then resumes a continuation with
 * it. On each pre-draw pass it asks the target for its size, and does nothing while that size is
 * null. Once a size is present it unregisters itself, and the resumed flag makes sure the
 * continuation resumes at most once.
 */
package image.fit;

import android.view.ViewTreeObserver;

import app.util.CancellableContinuation;

import kotlin.Result;

import results.ResultCompanionHolder;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Set before resuming, so a pre-draw pass that arrives before removal takes effect does not
     * resume a second time.
     */
    public boolean resumed;
    public final ImageTarget view;
    public final ViewTreeObserver viewTreeObserver;
    public final CancellableContinuation continuation;

    public PreDrawContinuation(ImageTarget imageTarget, ViewTreeObserver viewTreeObserver, CancellableContinuation cancellableContinuation) {
        this.view = imageTarget;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = cancellableContinuation;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ImageTarget view = this.view;
        ImageResult size = view.getSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            // Calls on an observer that is no longer alive throw IllegalStateException, so in that
            // case removal goes through the view's current observer. This assumes the target is a
            // ViewTarget.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                ((ViewTarget) view).view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                Result.Companion companion = ResultCompanionHolder.companion;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw pass go ahead whether or not a size was found.
        return true;
    }
}
