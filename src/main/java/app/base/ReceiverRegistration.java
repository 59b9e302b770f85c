/*
 * Pairs a broadcast receiver with the Context it must be unregistered from, so closing the
 * registration, for example in try-with-resources, unregisters it.
 */
package app.base;

import app.history.TimerBroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.onboarding2.TimeTickReceiver;

public final class ReceiverRegistration implements AutoCloseable {

    public final BroadcastReceiver receiver;
    public final Context context;
    /**
     * Chooses which receiver cast close performs; fixed at construction and not checked against
     * the receiver's actual type here.
     */
    public final int kind;

    public ReceiverRegistration(Context context, BroadcastReceiver receiver, int kind) {
        this.kind = kind;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void close() {
        // kind fixes the expected receiver type: 0 CommandReceiver, 1 TimerBroadcastReceiver,
        // any other value TimeTickReceiver. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                CommandReceiver listener = (CommandReceiver) receiver;
                // Close only once: the platform throws IllegalArgumentException when unregistering
                // a receiver that is no longer registered.
                context.unregisterReceiver(listener);
                break;
            case 1:
                Context context2 = context;
                TimerBroadcastReceiver listener2 = (TimerBroadcastReceiver) receiver;
                context2.unregisterReceiver(listener2);
                break;
            default:
                Context context3 = context;
                TimeTickReceiver listener3 = (TimeTickReceiver) receiver;
                context3.unregisterReceiver(listener3);
                break;
        }
    }
}
