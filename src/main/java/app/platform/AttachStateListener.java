package app.platform;

import android.view.View;

import app.notifications.StartupTask;
import kotlinx.coroutines.Job;

// Kind 0 cancels the target once the view detaches; any other kind runs it once the view attaches.
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final View view;
    public final Object target;

    public AttachStateListener(View view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    private final void handleAttached(View view) {

    }

    private final void handleDetached(View view) {

    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Deregisters before running the task, so it runs at most once per registration.
                this.view.removeOnAttachStateChangeListener(this);
                ((StartupTask) this.target).run();
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                // Deregisters before cancelling. A kind 0 target must be a Job and
                // any other kind's target a StartupTask.
                this.view.removeOnAttachStateChangeListener(this);
                ((Job) this.target).cancel(null);
                return;
            default:
                return;
        }
    }
}
