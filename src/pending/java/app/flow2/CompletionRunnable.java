/*
 * Finishes a MainThreadTask: marks it done, cancels the timeout listener, then reports completion
 * through the complete listener in FetchSettings.
 */
package app.flow2;

public final class CompletionRunnable implements Runnable {

    public final MainThreadTask task;
    public final FetchSettings settings;

    public CompletionRunnable(MainThreadTask mainThreadTask, FetchSettings fetchSettings) {
        this.task = mainThreadTask;
        this.settings = fetchSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.done = true;
        FetchSettings fetchSettings = this.settings;
        fetchSettings.timeoutListener.cancel();
        fetchSettings.completeListener.onComplete();
    }
}
