/*
 * Runs as a Kotlin suspend lambda that either registers or unregisters a VolumeStateMonitor's
 * broadcast receiver and system-settings observer, with mode picking the direction. invoke builds
 * a fresh copy through create and runs its body at once. Neither branch suspends, so each call
 * finishes with Unit.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.provider.Settings;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VolumeRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 registers the receiver and the settings observer, any other value unregisters them
    public final int mode;
    /**
     * Coroutine scope passed to invoke, stored on the copy that create makes.
     */
    public Object scope;
    public final VolumeStateMonitor owner;

    public VolumeRegistrationCoroutine(VolumeStateMonitor owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any mode other than 0 is copied as 1, so the copy always unregisters when this one does.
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
        CoroutineScope coroutineScope = (CoroutineScope)value;
        Continuation continuation = (Continuation)completion;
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
                // Rethrows if the lambda was resumed with a failure result, before any
                // registration work.
                ResultKt.throwOnFailure(result);

                try {
                    Context context = owner.getContext();
                    BroadcastReceiver receiver = owner.getReceiver();
                    IntentFilter filter = new IntentFilter();
                    // Three broadcast actions are filtered here; settings changes arrive
                    // separately through the content observer.
                    filter.addAction("android.app.action.INTERRUPTION_FILTER_CHANGED");
                    filter.addAction("android.app.action.NOTIFICATION_POLICY_CHANGED");
                    filter.addAction("android.media.RINGER_MODE_CHANGED");
                    context.registerReceiver(receiver, filter);
                    // Passing true also notifies for every descendant URI, so a change to any
                    // single system setting reaches the observer.
                    owner.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, owner.getHandlerCallback());
                } catch (Throwable e) {
                    // Exceptions are caught and wrapped, but the wrapper is not returned, so a
                    // failed registration still completes with Unit. If registerReceiver throws,
                    // the observer is never registered.
                    ResultKt.createFailure(e);
                }

                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                Context context = owner.getContext();

                try {
                    // Both calls share one try block. If unregistering the receiver throws, for
                    // example because it was never registered, the observer stays registered.
                    context.unregisterReceiver(owner.getReceiver());
                    context.getContentResolver().unregisterContentObserver(owner.getHandlerCallback());
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
