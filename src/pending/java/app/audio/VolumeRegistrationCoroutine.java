package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.provider.Settings;

import Fc.z_2;

import app.pool.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mc.a_2;

import coroutines.internal.j_2;

/**
 * Uses owner's context either to register both listeners or to remove them, depending on mode.
 */
public final class VolumeRegistrationCoroutine extends j_2 implements Function2 {
    // 0 registers the receiver and the settings observer, any other value unregisters them
    public final int mode;
    public Object scope;
    public final VolumeStateMonitor owner;

    public VolumeRegistrationCoroutine(VolumeStateMonitor owner, a_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Each start gets a fresh instance carrying scope. Any nonzero mode becomes 1, which still
     * unregisters.
     */
    @Override
    public final a_2 create(Object value, a_2 completion) {
        switch (this.mode) {
            case 0: {
                VolumeRegistrationCoroutine coroutine = new VolumeRegistrationCoroutine(this.owner, completion, 0);
                coroutine.scope = value;
                return coroutine;
            }
            default: {
                VolumeRegistrationCoroutine coroutine = new VolumeRegistrationCoroutine(this.owner, completion, 1);
                coroutine.scope = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int mode = this.mode;
        z_2 coroutineScope = (z_2)value;
        a_2 continuation = (a_2)completion;
        switch (mode) {
            case 0:
                return ((VolumeRegistrationCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VolumeRegistrationCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VolumeStateMonitor owner = this.owner;
        switch (this.mode) {
            case 0: {
                g_2.i0(result);

                try {
                    Context context = owner.context;
                    BroadcastReceiver receiver = owner.receiver;
                    IntentFilter filter = new IntentFilter();
                    // Listens for interruption filter, notification policy and ringer mode
                    // broadcasts.
                    filter.addAction("android.app.action.INTERRUPTION_FILTER_CHANGED");
                    filter.addAction("android.app.action.NOTIFICATION_POLICY_CHANGED");
                    filter.addAction("android.media.RINGER_MODE_CHANGED");
                    context.registerReceiver(receiver, filter);
                    // notifyForDescendants is true, so a change to any system setting reaches
                    // owner.mp3.
                    owner.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, owner.mp3);
                } catch (Throwable e) {
                    // A failure is handed to g_2.s instead of propagating. If registerReceiver
                    // throws, the observer is never registered.
                    g_2.s(e);
                }

                return Unit.INSTANCE;
            }
            default: {
                g_2.i0(result);
                Context context = owner.context;

                try {
                    // If unregistering the receiver throws, the observer stays registered.
                    context.unregisterReceiver(owner.receiver);
                    context.getContentResolver().unregisterContentObserver(owner.mp3);
                } catch (Throwable e) {
                    g_2.s(e);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
