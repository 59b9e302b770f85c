/*
 * A two-argument suspend lambda with two behaviors chosen by kind, both driven by a Settings2
 * value. Kind 0 copies the value into the owning RingtoneSettingsViewModel, and kind 1 hands over
 * a VolumeRegistrationCoroutine whose mode follows the value's soundEnabled flag. invoke builds a
 * fresh instance through create with the argument stored in value, then runs invokeSuspend on that
 * copy, so a call never changes the instance it was made on.
 */
package app.pro;

import app.audio.DeviceVolumeManager;
import app.audio.VolumeRegistrationCoroutine;
import app.audio.VolumeStateMonitor;
import app.settings.Settings2;
import app.time2.PolicyStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivationSuspendLambda extends oc.j_2 implements Function2 {
    public final int kind;
    public final RingtoneSettingsViewModel owner;
    public Object value;

    public ActivationSuspendLambda(RingtoneSettingsViewModel ringtoneSettingsViewModel, mc.a_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = ringtoneSettingsViewModel;
    }

    @Override
    public final mc.a_2 create(Object value, mc.a_2 continuation) {
        // Kind 0 keeps kind 0, while every other kind, including 1, produces a kind 1 copy.
        switch(this.kind) {
            case 0: {
                ActivationSuspendLambda lambda = new ActivationSuspendLambda(this.owner, continuation, 0);
                lambda.value = value;
                return lambda;
            }
            default: {
                ActivationSuspendLambda lambda = new ActivationSuspendLambda(this.owner, continuation, 1);
                lambda.value = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch(this.kind) {
            case 0: 
                return ((ActivationSuspendLambda)this.create(((Settings2)value), ((mc.a_2)continuation))).invokeSuspend(Unit.INSTANCE);
            default: 
                return ((ActivationSuspendLambda)this.create(((Settings2)value), ((mc.a_2)continuation))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.kind) {
            case 0: {
                nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                g2.g_2.i0(result);
                // Each emission replaces owner.settings outright, and the value must be a
                // Settings2 or the cast throws.
                this.owner.settings = (Settings2)this.value;
                return Unit.INSTANCE;
            }
            default: {
                DeviceVolumeManager deviceVolumeManager = this.owner.deviceVolumeManager;
                nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
                g2.g_2.i0(result);
                // Enabled sound passes mode 0 to the VolumeRegistrationCoroutine and disabled
                // sound passes mode 1. Both branches require deviceVolumeManager to be a
                // VolumeStateMonitor and its dispatchers to be a non-null PolicyStub, or the casts
                // and the getClass call throw.
                if(((Settings2)this.value).soundEnabled) {
                    VolumeStateMonitor volumeStateMonitor = (VolumeStateMonitor)deviceVolumeManager;
                    Fc.z_2 coroutineScope = volumeStateMonitor.coroutineScope;
                    ((PolicyStub)volumeStateMonitor.dispatchers).getClass();
                    mc.c_2.X(coroutineScope, Fc.M_2.a, new VolumeRegistrationCoroutine(volumeStateMonitor, null, 0), 2);
                }
                else {
                    VolumeStateMonitor volumeStateMonitor = (VolumeStateMonitor)deviceVolumeManager;
                    Fc.z_2 coroutineScope = volumeStateMonitor.coroutineScope;
                    ((PolicyStub)volumeStateMonitor.dispatchers).getClass();
                    mc.c_2.X(coroutineScope, Fc.M_2.a, new VolumeRegistrationCoroutine(volumeStateMonitor, null, 1), 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
