/*
 * A ContentObserver with three behaviours chosen by mode: 0 pushes Unit into a
 * VolumeStateMonitor's command channel, 1 posts a notification-model update to the main thread,
 * and 2 requeries a CursorAdapter's cursor. Only mode 2 receives notifications about its own
 * changes.
 */
package app.audio;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.notifications.NotificationModelUpdater;

import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer;

import kotlin.Unit;

public final class VolumeSettingsObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Mode 1 does its work in this URI overload, which is the one the platform calls. Other
        // modes go to the base method, which forwards to onChange(boolean).
        switch (this.mode) {
            case 0:
            default:
                super.onChange(selfChange, uri);
                break;
            case 1:
                NotificationsInitializer initializer = (NotificationsInitializer)this.target;
                // Handled on the main thread after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationModelUpdater(initializer), 500L);
        }

    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return super.deliverSelfNotifications();
            case 2:
                return true;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                VolumeStateMonitor monitor = (VolumeStateMonitor)this.target;
                // Each change is sent as Unit, so the channel signals only that something changed,
                // not what changed.
                monitor.getCommandChannel().offer(Unit.INSTANCE);
                return;
            case 2:
                androidx.cursoradapter.widget.CursorAdapter adapter = (androidx.cursoradapter.widget.CursorAdapter)this.target;
                // requery runs only when the adapter's cursor is open (its auto-requery flag and
                // data-valid field are protected: CursorAdapter.onContentChanged does the same).
                {
                    Cursor cursor = adapter.getCursor();
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.requery();
                    }
                }
                return;
            // Mode 1 does nothing here; its work is in the URI overload.
            case 1:
            default:
                super.onChange(selfChange);
        }
    }

    public VolumeSettingsObserver(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    /**
     * new Handler() binds to the calling thread's looper, so this constructor must run on a thread
     * that has one, and callbacks arrive on that thread.
     */
    public VolumeSettingsObserver(androidx.cursoradapter.widget.CursorAdapter adapter) {
        super(new Handler());
        this.mode = 2;
        this.target = adapter;
    }
}
