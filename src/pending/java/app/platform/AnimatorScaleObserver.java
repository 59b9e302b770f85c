/*
 * ContentObserver that, on each change notification delivered through the given Handler, pushes
 * Unit into a FlowChannel with trySend; it ignores selfChange and the URI.
 */
package app.platform;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

import purchase.callbacks.FlowChannel;

public final class AnimatorScaleObserver extends ContentObserver {
    public final FlowChannel changes;

    public AnimatorScaleObserver(FlowChannel mutableSharedFlow, Handler handler) {
        super(handler);
        this.changes = mutableSharedFlow;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        Unit unit = Unit.INSTANCE;
        this.changes.trySend(unit);
    }
}
